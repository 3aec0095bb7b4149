// Stand-in for the shop backend (part of stubs/server): the cart, checkout with coupons and
// property coins, the goods orders, WeChat prepay records and the pay-notify routes. Payables is
// the shared registry of orders waiting for payment, filled by every area that sells something.
package server

import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

/** An order waiting for payment: kind is "goods", "save", "take", "express" or "member"; onPaid runs once when its notify arrives. */
class Payable(val orderNum: String, val kind: String, var money: Double, var paid: Boolean = false, val onPaid: () -> Unit = {})

/** Orders waiting for payment, by order number (also the pay_order_number of createWXPayOrder). */
object Payables {
    val orders = mutableMapOf<String, Payable>()
}

/** A prepay record made by createWXPayOrder; the provider's notify names it by prepay_id. */
class Prepay(val id: String, val orderNum: String, val money: Double, val notifyRoute: String, val timeout: String, var notified: Boolean = false)

class OrderGoods(val id: String, val gid: String, val specId: String, val title: String, val size: String, val unit: String,
                 val money: Double, val number: Int, val coins: Int, val branchId: String, var status: String)

/** A goods order of one shop. Money in yuan; coins are property coins (COIN_RATE coins = 1 yuan); time in epoch seconds. */
class Order(val orderNum: String, val mergeNum: String, val user: String, val sid: String, val name: String, val phone: String,
            val province: String, val city: String, val district: String, val community: String, val address: String,
            val latitude: String, val longitude: String, val deliveryType: String, val freight: Double, val type: String,
            val paytype: String, val remarks: String, val couponId: String, val money: Double, val discount: Double,
            val coins: Int, val total: Double, val time: Long, val goods: List<OrderGoods>,
            var status: String, var payTime: Long = 0, var payNum: String = "")

object CartApi {
    const val COIN_RATE = 10
    /** Order statuses shown by OrderAdapter: 1 unpaid, 2 to deliver, 3 delivering, 4 done, 5 rated, 6 returning, 7 returned, 8 refunded, 9 cancelled, 10 paid, to dispatch. */
    private val statusText = mapOf("1" to "待付款", "2" to "待配送", "3" to "配送中", "4" to "已完成", "5" to "已评价",
        "6" to "退货中", "7" to "已退货", "8" to "已退款", "9" to "已取消", "10" to "待派发")
    /** The OrderActivity tab (its position, sent as "status") and the order statuses it lists; 0 lists all. */
    private val tabs = mapOf(1 to listOf("1"), 2 to listOf("10", "2"), 3 to listOf("3"), 4 to listOf("4", "5"), 5 to listOf("6", "7", "8"))
    /** The notify route each kind of payable is paid through. */
    private val notifyRoutes = mapOf("goods" to listOf("refreshGoodsOrderPayState", "reRefreshGoodsOrderPayState"),
        "save" to listOf("refreshSaveOrderPayState"), "take" to listOf("refreshTakeOrderPayState"),
        "express" to listOf("refreshExpressOrderPayState"), "member" to listOf("refreshShopMemberRegisterPayState"))
    private const val APP_ID = "wx5a1b2c3d4e5f6a7b"
    private const val PARTNER_ID = "1900000109"
    private const val PAY_KEY = "standinpaykey0123456789abcdefABC"

    val orders = mutableListOf<Order>()
    val prepays = mutableMapOf<String, Prepay>()
    /** Coupon ids each user has used, by usernum. */
    val usedCoupons = mutableMapOf<String, MutableSet<String>>()
    private var seq = 0

    fun register() {
        Server.routes["getShopingCar"] = ::getShopingCar
        Server.routes["operatorShopingCarGoods"] = ::operatorShopingCarGoods
        Server.routes["getShopingCarMoney"] = ::getShopingCarMoney
        Server.routes["goodsCoupon"] = ::goodsCoupon
        Server.routes["shopingCarSubmit"] = ::shopingCarSubmit
        Server.routes["getOrderList"] = ::getOrderList
        Server.routes["getOrderDetail"] = ::getOrderDetail
        Server.routes["orderCancel"] = ::orderCancel
        Server.routes["returnOrderGoods"] = ::returnOrderGoods
        Server.routes["createWXPayOrder"] = ::createWXPayOrder
        for (route in notifyRoutes.values.flatten()) Server.routes[route] = { req -> payNotify(route, req) }
    }

    fun reset() {
        Payables.orders.clear(); orders.clear(); prepays.clear(); usedCoupons.clear(); seq = 0
    }

    /** An order number: prefix, time and a sequence ("G20240101120000001"). */
    fun newNum(prefix: String): String = prefix + SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + "%03d".format(++seq % 1000)

    /** Money as text without trailing zeros: 5.0 -> "5", 0.0 -> "0", 39.9 -> "39.9". */
    fun money(d: Double): String = BigDecimal(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    fun dateText(seconds: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(seconds * 1000))

    private fun lines(user: String, selectedOnly: Boolean) = State.cart.filter { it.user == user && (!selectedOnly || it.select) }

    /** Coins usable per unit of a line's goods (the goods' "virtual"). */
    private fun coinsPerUnit(line: CartLine) = State.goods(line.goodsId)?.s("virtual")?.toIntOrNull() ?: 0

    /** ShopingCarBean: the user's lines grouped by shop; select "1" gives only the selected lines. */
    fun getShopingCar(req: Req): Any? {
        val user = State.userOf(req) ?: return fail("请先登录")
        val lines = lines(user.usernum, req.p("select") == "1")
        if (lines.isEmpty()) return fail("购物车是空的")
        return ok(lines.groupBy { State.goods(it.goodsId)!!.s("sid") }.map { (sid, group) ->
            val shop = State.shop(sid)!!
            mapOf("shopId" to sid, "shopName" to shop.s("name"), "shopImg" to img("shop_$sid"), "goods" to group.map { line ->
                val goods = State.goods(line.goodsId)!!
                val size = State.spec(line.specId)?.s("size") ?: ""
                mapOf("id" to line.id.toString(), "goods_img" to img("goods_${line.goodsId}"),
                    "goods_title" to (goods.s("title") + if (size.isEmpty()) "" else " $size"),
                    "goods_money" to money(State.linePrice(line)), "number" to line.number.toString(), "select" to line.select)
            })
        })
    }

    /** type 1 sets the quantity to val, 2 selects (val "1") or unselects, 3 deletes the line. */
    fun operatorShopingCarGoods(req: Req): Any? {
        val line = State.cart.firstOrNull { it.id.toString() == req.p("id") } ?: return fail("购物车商品不存在")
        when (req.p("type")) {
            "1" -> {
                val number = req.p("val").toIntOrNull() ?: return fail("数量不正确")
                if (number < 1) return fail("最小数量为1")
                val inventory = State.goods(line.goodsId)?.s("inventory")?.toIntOrNull() ?: Int.MAX_VALUE
                if (number > inventory) return fail("库存不足")
                line.number = number
            }
            "2" -> line.select = req.p("val") == "1"
            "3" -> State.cart.remove(line)
            else -> return fail("操作类型不正确")
        }
        return ok()
    }

    /** Coins the user can spend on these lines: what the goods accept, at most the user's balance. */
    private fun usableCoins(user: User, lines: List<CartLine>) = minOf(lines.sumOf { coinsPerUnit(it) * it.number }, user.coin)

    /** ShopingCarMoneyBean: total of the selected lines; total2 the cash left when paying with coins, and virtual those coins. */
    fun getShopingCarMoney(req: Req): Any? {
        val user = State.userOf(req) ?: return fail("请先登录")
        val lines = lines(user.usernum, true)
        if (lines.isEmpty()) return fail("请选择商品")
        val total = lines.sumOf { State.linePrice(it) * it.number }
        val coins = usableCoins(user, lines)
        return ok(mapOf("total" to round(total), "total2" to round(total - coins.toDouble() / COIN_RATE), "virtual" to coins))
    }

    private fun round(d: Double) = BigDecimal(d).setScale(2, RoundingMode.HALF_UP).toDouble()

    private fun couponValid(c: com.google.gson.JsonObject, user: String) = State.now() in c.s("start_time").toLong()..c.s("end_time").toLong() &&
        c.s("id") !in usedCoupons[user].orEmpty()

    /** CouponBean: the seeded coupons the user has not used, valid now, whose condition the selected goods meet. */
    fun goodsCoupon(req: Req): Any? {
        val user = State.userOf(req) ?: return fail("请先登录")
        val total = lines(user.usernum, true).sumOf { State.linePrice(it) * it.number }
        return ok(State.rows("coupons").filter { couponValid(it, user.usernum) && total >= it.s("condition").toDouble() }.map {
            mapOf("id" to it.s("id"), "name" to it.s("name"), "money" to it.s("money"), "condition" to it.s("condition"),
                "start_time" to it.s("start_time"), "end_time" to it.s("end_time"))
        })
    }

    /**
     * ShopingCarCommitBean: one order per shop from the selected lines (several shops get a merge number paying them all).
     * The delivery fee the app posts (order_freight) and the coupon come off the first order; with
     * order_isvirtual "1" the usable coins are taken from the user. The lines leave the cart.
     */
    fun shopingCarSubmit(req: Req): Any? {
        val user = State.userOf(req) ?: return fail("请先登录")
        val lines = lines(user.usernum, true)
        if (lines.isEmpty()) return fail("请选择要结算的商品")
        if (req.p("order_name").isEmpty() || req.p("order_phone").isEmpty() || req.p("order_address").isEmpty()) return fail("请先选择收货地址")
        val delivery = req.p("order_deliverytype")
        if (delivery !in listOf("1", "2", "3")) return fail("请选择配送方式")
        val goodsTotal = lines.sumOf { State.linePrice(it) * it.number }
        val coupon = req.p("order_coupon").takeIf { it.isNotEmpty() }?.let { cid ->
            State.rows("coupons").firstOrNull { it.s("id") == cid } ?: return fail("优惠券不存在")
        }
        if (coupon != null) {
            if (!couponValid(coupon, user.usernum)) return fail("优惠券不可用")
            if (goodsTotal < coupon.s("condition").toDouble()) return fail("未满足优惠券使用条件")
        }
        val payCoins = req.p("order_isvirtual") == "1"
        if (payCoins && usableCoins(user, lines) == 0) return fail("物业币不足")
        val now = State.now()
        val groups = lines.groupBy { State.goods(it.goodsId)!!.s("sid") }
        val mergeNum = if (groups.size > 1) newNum("M") else ""
        var couponLeft = coupon?.s("money")?.toDouble() ?: 0.0
        var freightLeft = req.p("order_freight").toDoubleOrNull() ?: 0.0
        val made = groups.map { (sid, group) ->
            val shop = State.shop(sid)!!
            val orderNum = newNum("G")
            val goods = group.map { line ->
                val g = State.goods(line.goodsId)!!
                val coins = if (payCoins) minOf(coinsPerUnit(line) * line.number, user.coin) else 0
                user.coin -= coins
                OrderGoods(line.id.toString(), line.goodsId, line.specId, g.s("title"), State.spec(line.specId)?.s("size") ?: "",
                    g.s("unit"), State.linePrice(line), line.number, coins, shop.s("branch"), "1")
            }
            val money = goods.sumOf { it.money * it.number }
            val freight = freightLeft.also { freightLeft = 0.0 }
            val coins = goods.sumOf { it.coins }
            val discount = minOf(couponLeft, money - coins.toDouble() / COIN_RATE)
            couponLeft -= discount
            val total = round(money + freight - discount - coins.toDouble() / COIN_RATE)
            Order(orderNum, mergeNum, user.usernum, sid, req.p("order_name"), req.p("order_phone"), req.p("order_province"),
                req.p("order_city"), req.p("order_district"), req.p("order_community"), req.p("order_address"),
                req.p("order_latitude"), req.p("order_longitude"), delivery, freight, req.p("order_type"), req.p("order_paytype"),
                req.p("order_remarks"), if (discount > 0) coupon!!.s("id") else "", money, discount, coins, total, now, goods, "1")
        }
        if (coupon != null) usedCoupons.getOrPut(user.usernum) { mutableSetOf() }.add(coupon.s("id"))
        State.cart.removeAll(lines)
        orders.addAll(made)
        made.forEach { order ->
            Payables.orders[order.orderNum] = Payable(order.orderNum, "goods", order.total) { paid(order) }
            if (order.total <= 0.0) { Payables.orders[order.orderNum]!!.paid = true; paid(order) }
        }
        val total = made.sumOf { it.total }
        if (mergeNum.isNotEmpty()) {
            Payables.orders[mergeNum] = Payable(mergeNum, "goods", round(total)) {
                made.forEach { o -> Payables.orders[o.orderNum]?.let { p -> if (!p.paid) { p.paid = true; paid(o) } } }
            }
        }
        val num = mergeNum.ifEmpty { made[0].orderNum }
        return ok(mapOf("order_num" to num, "order_money" to money(round(total)), "order_time" to now.toString()), "下单成功")
    }

    private fun paid(order: Order) {
        order.status = "10"
        order.payTime = State.now()
        order.goods.forEach { it.status = "2" }
    }

    private fun goodsJson(order: Order, g: OrderGoods) = mapOf(
        "id" to g.id, "gid" to g.gid, "branch_id" to g.branchId, "flashsale_id" to "0", "goods_check_code" to order.orderNum.takeLast(6),
        "goods_img" to img("goods_${g.gid}"), "goods_picurl" to img("goods_${g.gid}"), "goods_money" to money(g.money),
        "goods_number" to g.number.toString(), "goods_score" to "0", "goods_size" to g.size, "goods_status" to g.status,
        "goods_supply" to "0", "goods_title" to g.title, "goods_unit" to g.unit, "goods_virtual" to g.coins.toString(),
        "order_num" to order.orderNum, "order_user" to order.user)

    /** OrderListBean: the user's orders, newest first, of the tab's statuses; order_time as "yyyy-MM-dd HH:mm:ss" (OrderAdapter parses it). */
    fun getOrderList(req: Req): Any? {
        val user = State.userOf(req) ?: return fail("请先登录")
        val statuses = tabs[req.p("status").toIntOrNull() ?: 0]
        val list = orders.filter { it.user == user.usernum && (statuses == null || it.status in statuses) }.sortedByDescending { it.time }
        return paged(list.map { o ->
            val shop = State.shop(o.sid)!!
            mapOf("order_num" to o.orderNum, "order_time" to dateText(o.time), "order_status" to o.status,
                "order_status_text" to statusText[o.status], "order_money" to money(o.money), "order_total" to money(o.total),
                "order_freight" to money(o.freight), "sid" to o.sid,
                "shops" to mapOf("shopId" to o.sid, "shopName" to shop.s("name"), "shopTel" to shop.s("tel")),
                "goods" to o.goods.map { goodsJson(o, it) })
        }, req)
    }

    /** OrderDetailBean of order_num; order_time as "yyyy-MM-dd HH:mm:ss", as getOrderList sends it (OrderDetailActivity parses it for OrderPayActivity). */
    fun getOrderDetail(req: Req): Any? {
        val o = orders.firstOrNull { it.orderNum == req.p("order_num") } ?: return fail("订单不存在")
        val shop = State.shop(o.sid)!!
        val region = listOf(o.province, o.city, o.district).joinToString("") { State.regionName(it) }
        return ok(mapOf(
            "id" to o.orderNum.takeLast(9), "order_num" to o.orderNum, "order_merge_num" to o.mergeNum, "order_user" to o.user,
            "sid" to o.sid, "branch_ids" to shop.s("branch"), "order_name" to o.name, "order_phone" to o.phone,
            "order_address" to o.address, "order_area" to region, "order_latitude" to o.latitude, "order_longitude" to o.longitude,
            "order_deliverytype" to o.deliveryType, "order_freight" to money(o.freight), "order_money" to money(o.money),
            "order_virtual" to money(o.coins.toDouble() / COIN_RATE), "order_discount" to money(o.discount),
            "order_total" to money(o.total), "order_remarks" to o.remarks, "order_status" to o.status,
            "order_time" to dateText(o.time), "order_type" to o.type, "order_paytype" to o.paytype,
            "order_ispay" to if (o.payTime > 0) "1" else "0", "order_paynum" to o.payNum, "order_payway" to if (o.payTime > 0) "wxPay" else "",
            "order_pic" to "", "order_remind" to "0", "order_settle" to "0", "order_source" to "android", "order_supply" to "0",
            "order_staff_id" to "", "order_staff_name" to "", "order_staff_phone" to "", "order_staff_time" to "",
            "close_remarks" to if (o.status == "9") "用户取消" else "", "return_money" to money(o.goods.filter { it.status == "11" }.sumOf { it.money * it.number }),
            "return_paytype" to "", "return_receivetype" to "", "return_remarks" to "", "return_time" to "",
            "start_address" to shop.s("address"),
            "shops" to mapOf("shopId" to o.sid, "shopName" to shop.s("name"), "shopImg" to img("shop_${o.sid}"),
                "shopTel" to shop.s("tel"), "shopLatitude" to shop.s("lat"), "shopLongitude" to shop.s("lng")),
            "goods" to o.goods.map { goodsJson(o, it) }))
    }

    /** Cancels an unpaid order: its coins and coupon go back to the user and it can no longer be paid. */
    fun orderCancel(req: Req): Any? {
        val o = orders.firstOrNull { it.orderNum == req.p("order_num") } ?: return fail("订单不存在")
        if (o.status != "1") return fail("只有待付款的订单可以取消")
        o.status = "9"
        o.goods.forEach { it.status = "9" }
        State.users.firstOrNull { it.usernum == o.user }?.let { it.coin += o.coins }
        if (o.couponId.isNotEmpty()) usedCoupons[o.user]?.remove(o.couponId)
        Payables.orders.remove(o.orderNum)
        return ok(msg = "订单已取消")
    }

    /** Asks to return one paid goods line (goods_status 2 -> 9, the order to 6 "returning"). */
    fun returnOrderGoods(req: Req): Any? {
        val o = orders.firstOrNull { o -> o.goods.any { it.id == req.p("id") } } ?: return fail("订单商品不存在")
        val g = o.goods.first { it.id == req.p("id") }
        if (g.status != "2" || o.status !in listOf("10", "2", "3", "4", "6")) return fail("该商品不能退货")
        g.status = "9"
        o.status = "6"
        return ok(msg = "申请成功，等待审核")
    }

    private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02X".format(it) }

    /** WXPayBean: a prepay record for an unpaid payable whose money matches; pay_notify_url names the notify route it will be paid through. */
    fun createWXPayOrder(req: Req): Any? {
        val payable = Payables.orders[req.p("pay_order_number")] ?: return fail("订单不存在")
        if (payable.paid) return fail("订单已支付")
        if (payable.money <= 0.0) return fail("订单无需支付")
        val money = req.p("pay_money").toDoubleOrNull() ?: return fail("支付金额不正确")
        if (Math.abs(money - payable.money) > 0.001) return fail("支付金额与订单不符")
        val route = req.p("pay_notify_url").trimEnd('/').substringAfterLast('/')
        if (route !in notifyRoutes[payable.kind].orEmpty()) return fail("支付通知地址不正确")
        val prepay = Prepay("wx" + UUID.randomUUID().toString().replace("-", "").take(26), payable.orderNum, money, route, req.p("pay_timeout"))
        prepays[prepay.id] = prepay
        val fields = sortedMapOf("appid" to APP_ID, "noncestr" to UUID.randomUUID().toString().replace("-", ""),
            "package" to "Sign=WXPay", "partnerid" to PARTNER_ID, "prepayid" to prepay.id, "timestamp" to State.now().toString())
        val sign = md5(fields.entries.joinToString("&") { "${it.key}=${it.value}" } + "&key=$PAY_KEY")
        return ok(fields + ("sign" to sign))
    }

    /**
     * A pay-notify route, as the payment provider calls it: form prepay_id (from createWXPayOrder) and
     * result_code "SUCCESS". Marks the payable paid and runs its onPaid once; anything else changes nothing.
     */
    private fun payNotify(route: String, req: Req): Any? {
        val prepay = prepays[req.p("prepay_id")] ?: return fail("预支付单不存在")
        if (prepay.notifyRoute != route) return fail("通知地址与预支付单不符")
        if (req.p("result_code") != "SUCCESS") return fail("支付未成功")
        val payable = Payables.orders[prepay.orderNum] ?: return fail("订单不存在")
        if (prepay.notified || payable.paid) return ok(msg = "已处理")
        prepay.notified = true
        payable.paid = true
        orders.firstOrNull { it.orderNum == payable.orderNum }?.payNum = prepay.id
        payable.onPaid()
        return ok(msg = "支付成功")
    }
}
