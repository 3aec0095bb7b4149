// Stand-in for the shop backend: SMS codes, login, the user's profile and addresses,
// communities, phone rebinding, account cancellation and feedback, all kept in State.
package server

object UserApi {
    fun register() {
        Server.routes["sendVerify"] = ::sendVerify
        Server.routes["login"] = ::login
        Server.routes["getUserInfo"] = ::getUserInfo
        Server.routes["getUserAddress"] = ::getUserAddress
        Server.routes["addAddress"] = ::addAddress
        Server.routes["editAddress"] = ::editAddress
        Server.routes["delAddress"] = ::delAddress
        Server.routes["getAddressInfo"] = ::getAddressInfo
        Server.routes["community"] = ::community
        Server.routes["communityAdd"] = ::communityAdd
        Server.routes["memberPhone"] = ::memberPhone
        Server.routes["memberCancellation"] = ::memberCancellation
        Server.routes["guestBookSubmit"] = ::guestBookSubmit
    }

    private fun isPhone(phone: String) = Regex("1\\d{10}").matches(phone)

    /** BaseBean: makes and "sends" a code for the phone and type (see State.sendCode). */
    fun sendVerify(req: Req): Any? {
        if (!isPhone(req.p("phone"))) return fail("请输入正确的手机号")
        State.sendCode(req.p("phone"), req.p("type"))
        return ok(msg = "验证码已发送")
    }

    /** LoginBean: checks the code; a phone without a user becomes a new user. */
    fun login(req: Req): Any? {
        val phone = req.p("phone")
        if (!isPhone(phone)) return fail("请输入正确的手机号")
        if (!State.checkCode(phone, req.p("verify_type"), req.p("verify_code"))) return fail("验证码错误")
        val user = State.users.firstOrNull { it.phone == phone }
            ?: User((10000 + State.nextId()).toString(), phone, "用户${phone.takeLast(4)}", 0, 0, State.now())
                .also { State.users.add(it) }
        return ok(mapOf("usernum" to user.usernum, "phone" to user.phone, "nickname" to user.nickname, "username" to user.phone,
            "headpic" to img("head_${user.usernum}")), "登录成功")
    }

    /** UserInfoBean. */
    fun getUserInfo(req: Req): Any? {
        val u = State.userOf(req) ?: return fail("用户不存在")
        return ok(mapOf(
            "id" to u.usernum.toInt(), "usernum" to u.usernum, "username" to u.phone, "nickname" to u.nickname, "petname" to u.nickname,
            "phone" to u.phone, "headpic" to img("head_${u.usernum}"), "virtual" to u.coin.toString(), "score" to u.score.toString(),
            "total_score" to u.score.toString(), "addtime" to u.addtime.toInt(), "open" to 1, "clientip" to "127.0.0.1", "email" to "",
            "password" to "", "address" to "", "city" to "", "province" to "", "town" to "", "groupid" to "", "remarks" to "",
            "sex" to "", "tel" to "", "validnum" to "", "weixinid" to "", "wxunionid" to ""
        ))
    }

    /** One address in the shape of AddressBean.Data / AddressInfoBean.Data. */
    private fun addressJson(a: Address) = mapOf(
        "id" to a.id, "realname" to a.realname, "phone" to a.phone, "province" to a.province, "city" to a.city,
        "district" to a.district, "community" to a.community, "address" to a.address, "latitude" to a.latitude, "longitude" to a.longitude,
        "province_name" to State.regionName(a.province), "city_name" to State.regionName(a.city),
        "district_name" to State.regionName(a.district), "community_name" to State.communityName(a.community)
    )

    /** AddressBean: the user's addresses (an empty list when none). */
    fun getUserAddress(req: Req): Any? {
        val user = State.userOf(req) ?: return fail("请先登录")
        return ok(State.addresses.filter { it.user == user.usernum }.map { addressJson(it) })
    }

    private fun checkAddress(req: Req): String? = when {
        req.p("realname").isBlank() -> "请输入联系人"
        !isPhone(req.p("phone")) -> "请输入正确的手机号"
        State.region(req.p("district")) == null -> "请选择所在地区"
        req.p("address").isBlank() -> "请输入详细地址"
        else -> null
    }

    /** BaseBean. */
    fun addAddress(req: Req): Any? {
        val user = State.userOf(req) ?: return fail("请先登录")
        checkAddress(req)?.let { return fail(it) }
        State.addresses.add(Address(State.nextId().toString(), user.usernum, req.p("realname"), req.p("phone"), req.p("province"),
            req.p("city"), req.p("district"), req.p("community"), req.p("address"), req.p("latitude"), req.p("longitude")))
        return ok(msg = "添加成功")
    }

    /** BaseBean. */
    fun editAddress(req: Req): Any? {
        val user = State.userOf(req) ?: return fail("请先登录")
        val a = State.addresses.firstOrNull { it.id == req.p("id") && it.user == user.usernum } ?: return fail("地址不存在")
        checkAddress(req)?.let { return fail(it) }
        a.realname = req.p("realname"); a.phone = req.p("phone"); a.province = req.p("province"); a.city = req.p("city")
        a.district = req.p("district"); a.community = req.p("community"); a.address = req.p("address")
        a.latitude = req.p("latitude"); a.longitude = req.p("longitude")
        return ok(msg = "修改成功")
    }

    /** BaseBean. */
    fun delAddress(req: Req): Any? =
        if (State.addresses.removeIf { it.id == req.p("id") }) ok(msg = "删除成功") else fail("地址不存在")

    /** AddressInfoBean. */
    fun getAddressInfo(req: Req): Any? =
        State.addresses.firstOrNull { it.id == req.p("id") }?.let { ok(addressJson(it)) } ?: fail("地址不存在")

    /** CommunityBean: the communities of a district whose name contains the keyword, paged. */
    fun community(req: Req): Any? = paged(State.communities
        .filter { it.rid == req.p("rid") && it.name.contains(req.p("keyword").trim()) }
        .map { mapOf("id" to it.id, "name" to it.name) }, req)

    /** CommunityInfoBean: adds a community to a district (or answers the one of the same name). */
    fun communityAdd(req: Req): Any? {
        val name = req.p("name").trim()
        if (name.isEmpty()) return fail("请输入小区名称")
        if (State.region(req.p("rid")) == null) return fail("地区不存在")
        val c = State.communities.firstOrNull { it.rid == req.p("rid") && it.name == name }
            ?: Community(State.nextId().toString(), req.p("rid"), name).also { State.communities.add(it) }
        return ok(mapOf("id" to c.id, "name" to c.name), "添加成功")
    }

    /** BaseBean: binds a new phone after checking the code sent to it (type "2"). */
    fun memberPhone(req: Req): Any? {
        val user = State.userOf(req) ?: return fail("请先登录")
        val phone = req.p("phone")
        if (!isPhone(phone)) return fail("请输入正确的手机号")
        if (State.users.any { it.phone == phone && it !== user }) return fail("该手机号已绑定其他账号")
        if (!State.checkCode(phone, "2", req.p("verify_code"))) return fail("验证码错误")
        user.phone = phone
        return ok(msg = "绑定成功")
    }

    /** BaseBean: removes the user (and their addresses, cart, courier record and memberships) after checking the code (type "2"). */
    fun memberCancellation(req: Req): Any? {
        val user = State.userOf(req) ?: return fail("用户不存在")
        if (req.p("phone") != user.phone) return fail("手机号与账号不符")
        if (!State.checkCode(user.phone, "2", req.p("verify_code"))) return fail("验证码错误")
        State.users.remove(user)
        State.addresses.removeIf { it.user == user.usernum }
        State.cart.removeIf { it.user == user.usernum }
        State.couriers.removeIf { it.user == user.usernum }
        State.memberships.removeIf { it.user == user.usernum }
        return ok(msg = "账号已注销")
    }

    /** BaseBean: keeps the feedback in State.feedback. */
    fun guestBookSubmit(req: Req): Any? {
        if (req.p("content").isBlank()) return fail("请输入反馈内容")
        State.feedback.add(Feedback(req.p("usernum"), req.p("phone_brand"), req.p("phone_system"), req.p("content"), req.p("photo"), State.now()))
        return ok(msg = "提交成功")
    }
}
