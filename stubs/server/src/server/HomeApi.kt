// Stand-in for the shop backend: areas, shops, goods, search, cart-add, shop membership and the
// courier status, answered from State in the shapes of the app's beans.
package server

import com.google.gson.JsonObject

object HomeApi {
    fun register() {
        Server.routes["homeCityList"] = ::homeCityList
        Server.routes["getHomeCity"] = ::getHomeCity
        Server.routes["homeShop"] = ::homeShop
        Server.routes["homeGoods"] = ::homeGoods
        Server.routes["getShopLimitGoods"] = ::getShopLimitGoods
        Server.routes["goodsKeyword"] = ::goodsKeyword
        Server.routes["goodsSearch"] = ::goodsSearch
        Server.routes["shopDetail"] = ::shopDetail
        Server.routes["getShopGoodsType"] = ::getShopGoodsType
        Server.routes["getShopGoodsList"] = ::getShopGoodsList
        Server.routes["getShopTypeGoods"] = ::getShopTypeGoods
        Server.routes["goodsDetail"] = ::goodsDetail
        Server.routes["shopingCarAdd"] = ::shopingCarAdd
        Server.routes["getShops"] = ::getShops
        Server.routes["shopDetails"] = ::shopDetails
        Server.routes["shopVipreg"] = ::shopVipreg
        Server.routes["courierStatus"] = ::courierStatus
    }

    /** HomeCityBean: the children of pid, each with its own children nested in districtList. */
    fun homeCityList(req: Req): Any? {
        val list = children(req.p("pid").ifEmpty { "0" })
        return if (list.isEmpty()) fail("暂无地区") else ok(list)
    }

    private fun children(pid: String): List<Map<String, Any?>> = State.rows("regions").filter { it.s("pid") == pid }
        .map { mapOf("id" to it.s("id"), "name" to it.s("name"), "districtList" to children(it.s("id"))) }

    /** LocationCityBean: the district of an adcode with its city and province. */
    fun getHomeCity(req: Req): Any? {
        val district = State.rows("regions").firstOrNull { it.s("adcode") == req.p("adcode") && it.s("adcode").isNotEmpty() }
            ?: return fail("当前城市暂未开通")
        val city = State.region(district.s("pid"))
        val province = city?.let { State.region(it.s("pid")) }
        return ok(mapOf(
            "area" to district.s("name"), "areaid" to district.s("id"),
            "city" to (city?.s("name") ?: ""), "cityid" to (city?.s("id") ?: ""),
            "province" to (province?.s("name") ?: ""), "provinceid" to (province?.s("id") ?: "")
        ))
    }

    /** The province, city and district ids of a district. */
    private fun areaIds(district: String): List<String> {
        val city = State.region(district)?.s("pid") ?: ""
        return listOf(State.region(city)?.s("pid") ?: "", city, district)
    }

    private fun inArea(shop: JsonObject, area: String) = area in areaIds(shop.s("area"))

    private fun shopOf(goods: JsonObject) = State.shop(goods.s("sid"))!!

    /** One shop in the shape of ShopBean.Data (also HomeShopBean, MoreShopBean.Shop, GoodsBean.Shop). */
    fun shopJson(shop: JsonObject): MutableMap<String, Any?> {
        val ids = areaIds(shop.s("area"))
        return mutableMapOf(
            "areaId1" to ids[0], "areaId2" to ids[1], "areaId3" to ids[2],
            "goodsCatId1" to shop.s("cat1"), "goodsCatId2" to shop.s("cat2"), "goodsCatId3" to "0",
            "isAgent" to "0", "isIndex" to shop.s("index"), "shaoBusinessStart" to shop.s("deliveryStart"), "shaoBusinessEnd" to shop.s("deliveryEnd"),
            "shopAddTime" to "1700000000", "shopAddress" to shop.s("address"), "shopAllImg" to img("shop_all_${shop.s("id")}"),
            "shopAtive" to "1", "shopBusinessScope" to shop.s("scope"), "shopCard" to "", "shopCertificate" to "", "shopCompany" to shop.s("name"),
            "shopContact" to shop.s("name"), "shopContent" to shop.s("address"), "shopDeliveryStart" to shop.s("deliveryStart"),
            "shopDeliveryEnd" to shop.s("deliveryEnd"), "shopDeliveryFree" to shop.s("startMoney"), "shopDeliveryFreight" to shop.s("freight"),
            "shopDeliveryScope" to shop.s("scope"), "shopDeliveryType" to "1", "shopFlag" to "1", "shopId" to shop.s("id"),
            "shopImg" to img("shop_${shop.s("id")}"), "shopInvoiceIs" to "0", "shopInvoiceRemarks" to "", "shopLatitude" to shop.s("lat"),
            "shopLongitude" to shop.s("lng"), "shopMapLevel" to "15", "shopName" to shop.s("name"), "shopNum" to "S${shop.s("id")}",
            "shopPhone" to shop.s("tel"), "shopPush" to "0", "shopQQ" to "", "shopSelf" to "1", "shopStartMoney" to shop.s("startMoney"),
            "shopStatus" to "1", "shopStatusRemarks" to "", "shopTel" to shop.s("tel"), "shopType" to "1", "shopVip" to shop.s("vip")
        )
    }

    /** One goods in the shape of HomeGoodsBean.Data. */
    private fun goodsItem(g: JsonObject): Map<String, Any?> {
        val ids = areaIds(shopOf(g).s("area"))
        return mapOf(
            "areaId1" to ids[0], "areaId2" to ids[1], "areaId3" to ids[2], "id" to g.s("id"),
            "goods_img" to img("goods_${g.s("id")}"), "goods_imghost" to "", "goods_title" to g.s("title"),
            "goods_money" to g.s("money"), "goods_vipmoney" to g.s("vipMoney"),
            "promotiongoods_money" to g.get("promo").asDouble, "promotiongoods_title" to g.s("promoTitle")
        )
    }

    /** HomeShopBean: the shops of an area, by category (cate1/cate2, "0" = any) and index flag, paged. */
    fun homeShop(req: Req): Any? = paged(State.rows("shops").filter {
        inArea(it, req.p("area")) &&
            (req.p("cate1") in listOf("", "0", it.s("cat1"))) &&
            (req.p("cate2") in listOf("", "0", it.s("cat2"))) &&
            (req.p("index") != "1" || it.s("index") == "1")
    }.map { shopJson(it) }, req)

    /** HomeGoodsBean: the goods of the shops in an area, paged. */
    fun homeGoods(req: Req): Any? = paged(State.rows("goods").filter { inArea(shopOf(it), req.p("area")) }.map { goodsItem(it) }, req)

    /** LimitGoodsBean: sid "0" gives the flash sales of all shops; a shop id gives that shop's flash-sale and promoted goods. */
    fun getShopLimitGoods(req: Req): Any? {
        val sid = req.p("sid").ifEmpty { "0" }
        val list = State.rows("goods").filter {
            if (sid == "0") it.s("flash").isNotEmpty() else it.s("sid") == sid && (it.s("flash").isNotEmpty() || it.get("promo").asDouble > 0)
        }
        if (list.isEmpty()) return fail("暂无限时商品")
        return ok(list.map {
            mapOf(
                "id" to it.s("id"), "flashsale_id" to it.s("id"), "flashsale_img" to img("flash_${it.s("id")}"),
                "flashsale_title" to it.s("flash").ifEmpty { it.s("title") }, "goods_img" to img("goods_${it.s("id")}"),
                "goods_title" to it.s("title"), "goods_money" to State.price(it)
            )
        })
    }

    /** GoodsKeywordBean: goods titles containing the keyword, or the hot keywords when it is empty. */
    fun goodsKeyword(req: Req): Any? {
        val key = req.p("keyword").trim()
        val titles = if (key.isEmpty()) State.seed.getAsJsonArray("keywords").map { it.asString }
        else State.rows("goods").map { it.s("title") }.filter { it.contains(key) }.distinct().take(10)
        return if (titles.isEmpty()) fail("没有相关商品") else ok(titles.map { mapOf("title" to it) })
    }

    /** HomeGoodsBean: goods whose title contains the keyword, in one shop (sid) or else in the area, paged. */
    fun goodsSearch(req: Req): Any? {
        val sid = req.p("sid")
        val list = State.rows("goods").filter {
            (if (sid.isNotEmpty() && sid != "0") it.s("sid") == sid else inArea(shopOf(it), req.p("area"))) &&
                it.s("title").contains(req.p("keyword").trim())
        }
        return paged(list.map { goodsItem(it) }, req)
    }

    /** ShopBean. */
    fun shopDetail(req: Req): Any? = State.shop(req.p("sid"))?.let { ok(shopJson(it)) } ?: fail("店铺不存在")

    /** GoodsTypeBean: the shop's goods classes under fid ("0" = the top classes). */
    fun getShopGoodsType(req: Req): Any? {
        val list = State.rows("goodsClasses").filter { it.s("sid") == req.p("sid") && it.s("pid") == req.p("fid").ifEmpty { "0" } }
        if (list.isEmpty()) return fail("暂无分类")
        return ok(list.map { mapOf("id" to it.s("id"), "class_name" to it.s("name"), "class_pic" to img("class_${it.s("id")}"), "sid" to it.s("sid")) })
    }

    /** HomeGoodsBean: a shop's goods by class (cateId1/cateId2, "0" = any) and keyword, paged. */
    fun getShopGoodsList(req: Req): Any? = paged(State.rows("goods").filter {
        it.s("sid") == req.p("sid") &&
            req.p("cateId1") in listOf("", "0", it.s("class1")) &&
            req.p("cateId2") in listOf("", "0", it.s("class2")) &&
            it.s("title").contains(req.p("keyword").trim())
    }.map { goodsItem(it) }, req)

    /** HomeGoodsBean: the goods of one goods class (sub or top class). */
    fun getShopTypeGoods(req: Req): Any? {
        val cid = req.p("cid")
        val list = State.rows("goods").filter { cid.isNotEmpty() && (it.s("class2") == cid || it.s("class1") == cid) }
        return if (list.isEmpty()) fail("该分类暂无商品") else ok(list.map { goodsItem(it) })
    }

    private val goodsKeys = listOf(
        "add_name", "add_time", "branch_id", "goods_back", "goods_bar_code", "goods_class", "goods_class2", "goods_class3", "goods_code",
        "goods_content", "goods_divided", "goods_hits", "goods_imghost", "goods_inventory", "goods_inventory2", "goods_isscore", "goods_know",
        "goods_limit", "goods_money", "goods_num", "goods_open", "goods_picurl", "goods_push", "goods_push_index", "goods_score",
        "goods_shop_class", "goods_shop_class2", "goods_shop_class3", "goods_shop_code", "goods_size", "goods_special", "goods_spu",
        "goods_spu_title", "goods_supply", "goods_title", "goods_type", "goods_unit", "goods_virtual", "id", "promotiongoods_title",
        "SaleNum", "sid", "update_time"
    )

    /** The string fields shared by GoodsBean.Data and GoodsBean.SpecChild ("" where the seed has nothing). */
    private fun goodsFields(g: JsonObject, shop: JsonObject): MutableMap<String, Any?> = goodsKeys.associateWith<String, Any?> { "" }.toMutableMap().apply {
        putAll(mapOf(
            "id" to g.s("id"), "sid" to g.s("sid"), "branch_id" to shop.s("branch"), "goods_title" to g.s("title"),
            "goods_money" to g.s("money"), "promotiongoods_title" to g.s("promoTitle"), "promotiongoods_money" to g.get("promo").asDouble,
            "goods_inventory" to g.s("inventory"), "goods_unit" to g.s("unit"), "goods_virtual" to g.s("virtual").ifEmpty { "0" },
            "goods_shop_class" to g.s("class1"), "goods_shop_class2" to g.s("class2"), "goods_open" to "1", "SaleNum" to "0",
            "add_time" to "1700000000", "update_time" to "1700000000"
        ))
    }

    /** GoodsBean: the goods with its pictures, shop and specs; goods_cart tells whether the user has it in the cart. */
    fun goodsDetail(req: Req): Any? {
        val g = State.goods(req.p("id")) ?: return fail("商品不存在")
        val shop = shopOf(g)
        val id = g.s("id")
        return ok(goodsFields(g, shop).apply {
            put("goods_content", "<p>${g.s("title")}，${shop.s("name")}直供，品质保证。</p><img src=\"${img("goods_detail_$id")}\"/>")
            put("goods_img", listOf(mapOf("src" to img("goods_$id")), mapOf("src" to img("goods_${id}_2"))))
            put("goods_pic", listOf(mapOf("id" to "1", "gid" to id, "picture" to "", "picurl" to "img/goods_detail_$id.png", "content" to "",
                "open" to "1", "sort" to "1")))
            put("goods_cart", State.cart.any { it.user == req.p("usernum") && it.goodsId == id })
            // shopVip as this user sees it: "2" a member of the shop, "1" the shop offers a membership, else "0"
            put("shop", shopJson(shop).apply {
                put("shopVip", when {
                    activeMembership(req.p("usernum"), shop.s("id")) != null -> "2"
                    offersMembership(shop) -> "1"
                    else -> "0"
                })
            })
            put("specChildList", g.getAsJsonArray("specs").map { it.asJsonObject }.map { sp ->
                goodsFields(g, shop).apply {
                    put("id", sp.s("id")); put("goods_size", sp.s("size")); put("goods_money", sp.s("money"))
                    put("promotiongoods_money", sp.get("promo").asDouble); put("goods_img", img("goods_$id"))
                }
            })
        })
    }

    /** BaseBean: adds a spec (id from goods detail) or a goods (id from a list: its first spec) to the user's cart. */
    fun shopingCarAdd(req: Req): Any? {
        val user = State.userOf(req) ?: return fail("请先登录")
        val spec = State.spec(req.p("id")) ?: State.goods(req.p("id"))?.getAsJsonArray("specs")?.firstOrNull()?.asJsonObject
            ?.deepCopy()?.also { it.addProperty("gid", req.p("id")) } ?: return fail("商品不存在")
        val line = State.cart.firstOrNull { it.user == user.usernum && it.specId == spec.s("id") }
        if (line != null) line.number++
        else State.cart.add(CartLine(State.nextId(), user.usernum, spec.s("gid"), spec.s("id"), 1, true))
        return ok(msg = "添加成功")
    }

    /** MoreShopBean: the shop categories under pid ("0" = every sub-category) with their shops. */
    fun getShops(req: Req): Any? {
        val pid = req.p("pid").ifEmpty { "0" }
        val cats = State.rows("categories").filter { if (pid == "0") it.s("pid") != "0" else it.s("pid") == pid }
        val list = cats.map { c ->
            mapOf(
                "catId" to c.s("id"), "catName" to c.s("name"), "catPic" to img("cat_${c.s("id")}"), "catFlag" to "1", "catSort" to c.s("id"),
                "groupId" to "0", "isNav" to "1", "isShow" to "1", "parentId" to c.s("pid"), "shopId" to "0",
                "shop" to State.rows("shops").filter { it.s("cat2") == c.s("id") || it.s("cat1") == c.s("id") }.map { shopJson(it) }
            )
        }.filter { (it["shop"] as List<*>).isNotEmpty() }
        return if (list.isEmpty()) fail("暂无商家") else ok(list)
    }

    /** The shop offers a membership: its seed flag vip is "1" or "2". */
    private fun offersMembership(shop: JsonObject) = shop.s("vip") in listOf("1", "2")

    private fun activeMembership(user: String, sid: String) =
        State.memberships.lastOrNull { it.user == user && it.sid == sid && it.paid && it.endTime > State.now() }

    /** ShopMemberInfoBean: the shop with its membership offer, and the user's membership (null when none). */
    fun shopDetails(req: Req): Any? {
        val shop = State.shop(req.p("sid")) ?: return fail("店铺不存在")
        val m = activeMembership(req.p("usernum"), shop.s("id"))
        return ok(shopJson(shop).apply {
            put("shopVipMoney", shop.s("vipMoney"))
            put("shopVipContent", "<p>${shop.s("vipContent")}</p>")
            put("uservip", m?.let {
                mapOf(
                    "id" to it.id, "sid" to it.sid, "usernum" to it.user, "username" to it.username, "phone" to it.phone,
                    "address" to it.address, "money" to it.money.toString(), "order_num" to it.orderNum, "ispay" to "1",
                    "paynum" to it.orderNum, "paytype" to (if (it.money > 0) "wxPay" else "free"), "status" to "1",
                    "start_time" to it.startTime.toString(), "end_time" to it.endTime, "update_time" to it.startTime.toString()
                )
            })
        })
    }

    /** ShopMemberRegisterBean: a free membership is recorded at once; a paid one waits for payment of its order. */
    fun shopVipreg(req: Req): Any? {
        val user = State.userOf(req) ?: return fail("请先登录")
        val shop = State.shop(req.p("sid")) ?: return fail("店铺不存在")
        if (!offersMembership(shop)) return fail("该店铺未开通会员")
        if (req.p("username").isBlank()) return fail("请输入姓名")
        if (activeMembership(user.usernum, shop.s("id")) != null) return fail("您已是本店会员")
        val money = shop.s("vipMoney").toDoubleOrNull() ?: 0.0
        val now = State.now()
        val m = Membership(State.nextId().toString(), user.usernum, shop.s("id"), req.p("branch_id").ifEmpty { shop.s("branch") },
            req.p("username"), req.p("phone").ifEmpty { user.phone }, req.p("address"), money,
            "VIP$now${State.lastId}", now, now + 365 * 24 * 3600, money == 0.0)
        State.memberships.add(m)
        // A paid membership becomes a payable order (CartApi's pay flow); its pay notify marks it paid.
        if (!m.paid) Payables.orders[m.orderNum] = Payable(m.orderNum, "member", money) { m.paid = true }
        return ok(mapOf("money" to money, "order_num" to m.orderNum, "start_time" to now.toString()),
            if (m.paid) "注册成功" else "请支付会员费")
    }

    /** CourierRegisterBean: the user's courier record; code 0 when the user is no courier. */
    fun courierStatus(req: Req): Any? {
        val c = State.couriers.lastOrNull { it.user == req.p("usernum") && it.user.isNotEmpty() } ?: return fail("尚未注册快递员")
        return ok(mapOf(
            "id" to c.id, "username" to c.username, "company" to c.company, "company_address" to c.companyAddress,
            "phone" to c.phone, "status" to c.status, "audit_remarks" to c.auditRemarks
        ))
    }
}
