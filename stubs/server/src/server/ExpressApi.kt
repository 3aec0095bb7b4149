// Stand-in for the shop backend (part of stubs/server): sending parcels. Seeded service areas,
// item types and carriers with their rates; freight quotes (kept for the submit) and parcel
// orders waiting for payment.
package server

import com.google.gson.JsonObject
import kotlin.math.ceil

/** A freight quote; type "1" express (carrier rate by destination province), "2" same-city (by distance). */
class Quote(val id: String, val orderId: String, val type: String, val region: String, val regionText: String,
            val companyId: String, val title: String, val first: String, val firstFee: String, val additional: String,
            val additionalFee: String, val total: Double, val method: String, val time: Long, var used: Boolean = false) {
    /** The sizes as sent (length, width, height in cm). */
    var sides: List<Double> = emptyList()
}

/** A parcel order; status "1" unpaid, "2" paid, waiting for pickup. */
class ParcelOrder(val orderNum: String, val user: String, val quote: Quote, val fields: Map<String, String>, val time: Long, var status: String)

object ExpressApi {
    val quotes = mutableListOf<Quote>()
    val orders = mutableListOf<ParcelOrder>()
    private var seq = 0

    fun register() {
        Server.routes["logisticsStatus"] = ::logisticsStatus
        Server.routes["logisticsItem"] = ::logisticsItem
        Server.routes["logisticsCompany"] = ::logisticsCompany
        Server.routes["logisticsFreight"] = ::logisticsFreight
        Server.routes["logisticsSubmit"] = ::logisticsSubmit
    }

    fun reset() {
        quotes.clear(); orders.clear(); seq = 0
    }

    private fun area(district: String): JsonObject? = State.rows("logisticsAreas").firstOrNull { it.s("district") == district }

    /** SendPartsStateBean: "1" for each service open in the district (courier = express, samecity = same-city). */
    fun logisticsStatus(req: Req): Any? {
        val area = area(req.p("district"))
        return ok(mapOf("courier" to (area?.s("courier") ?: "0"), "samecity" to (area?.s("samecity") ?: "0")))
    }

    /** SendPartsTypeBean: the item types of the service type. */
    fun logisticsItem(req: Req): Any? {
        val items = State.rows("itemTypes").filter { it.s("type") == req.p("type") }
        if (items.isEmpty()) return fail("暂无物品类型")
        return ok(items.map { mapOf("id" to it.s("id"), "title" to it.s("title"), "picurl" to img(it.s("pic"))) })
    }

    /** SendPartExpressBean: the carriers serving the district (express only). */
    fun logisticsCompany(req: Req): Any? {
        val area = area(req.p("district"))
        if (req.p("type") != "1" || area == null || area.s("courier") != "1") return fail("当前城市未开通此项业务")
        val ids = area.getAsJsonArray("carriers").map { it.asString }
        return ok(State.rows("carriers").filter { it.s("id") in ids }.map { mapOf("id" to it.s("id"), "title" to it.s("title")) })
    }

    private fun d(req: Req, key: String) = req.p(key).toDoubleOrNull()

    private fun steps(over: Double, step: Double) = if (over <= 0) 0 else ceil(over / step).toInt()

    /**
     * SendPartCalcuateBean: the freight, kept as a quote for the submit. Express (type 1): the carrier's rate for
     * the destination province (regionid) on the charged weight, the larger of the weight and the volume weight
     * (length x width x height / 6000, in cm), rounded up to whole kg. Same-city (type 2): the area's start fee for
     * the first km and kg, plus per km and per kg above them.
     */
    fun logisticsFreight(req: Req): Any? {
        val type = req.p("logistics_type")
        val weight = d(req, "logistics_weight") ?: return fail("请输入物品重量")
        val sides = listOf("logistics_length", "logistics_width", "logistics_height").map { d(req, it) ?: return fail("请输入物品尺寸") }
        if (weight <= 0 || sides.any { it <= 0 }) return fail("物品重量和尺寸必须大于0")
        if (req.p("logistics_title").isEmpty()) return fail("请选择物品类型")
        val volume = sides[0] * sides[1] * sides[2] / 6000.0
        val charged = ceil(maxOf(weight, volume))
        val now = State.now()
        val quote = when (type) {
            "1" -> {
                val region = State.region(req.p("regionid")) ?: return fail("收件地址不在服务范围内")
                val carrier = State.rows("carriers").firstOrNull { it.s("id") == req.p("companyid") } ?: return fail("请选择物流公司")
                val rate = carrier.getAsJsonArray("rates").map { it.asJsonObject }.firstOrNull { it.s("region") == region.s("id") } ?: carrier
                val first = carrier.s("first").toDouble()
                val total = rate.s("first_fee").toDouble() + steps(charged - first, carrier.s("additional").toDouble()) * rate.s("additional_fee").toDouble()
                Quote((++seq).toString(), "L%06d".format(seq), type, region.s("id"), region.s("name"), carrier.s("id"),
                    req.p("logistics_title"), carrier.s("first"), rate.s("first_fee"), carrier.s("additional"), rate.s("additional_fee"),
                    total, "${carrier.s("title")}，计费重量${CartApi.money(charged)}公斤", now)
            }
            "2" -> {
                val area = area(req.p("regionid"))
                if (area == null || area.s("samecity") != "1") return fail("当前城市未开通此项业务")
                val rate = area.getAsJsonObject("samecityRate")
                val km = d(req, "logistics_km") ?: return fail("请选择取件和收件地址")
                if (km > rate.s("max_km").toDouble()) return fail("超出同城配送范围（${rate.s("max_km")}公里）")
                if (charged > rate.s("max_weight").toDouble()) return fail("超出同城配送重量上限（${rate.s("max_weight")}公斤）")
                val total = rate.s("start_fee").toDouble() + steps(km - rate.s("start_km").toDouble(), 1.0) * rate.s("km_fee").toDouble() +
                    steps(charged - rate.s("start_weight").toDouble(), 1.0) * rate.s("kg_fee").toDouble()
                Quote((++seq).toString(), "L%06d".format(seq), type, area.s("district"), State.regionName(area.s("district")), "0",
                    req.p("logistics_title"), rate.s("start_weight"), rate.s("start_fee"), "1", rate.s("kg_fee"), total,
                    "同城配送${CartApi.money(km)}公里，计费重量${CartApi.money(charged)}公斤", now)
            }
            else -> return fail("配送类型不正确")
        }
        quote.sides = sides
        quotes.add(quote)
        return ok(mapOf("id" to quote.id, "logistics_orderid" to quote.orderId, "freight_type" to quote.type,
            "freight_total" to CartApi.money(quote.total), "company_id" to quote.companyId, "title" to quote.title,
            "region" to quote.region, "region_text" to quote.regionText, "first" to quote.first, "first_fee" to quote.firstFee,
            "additional" to quote.additional, "additional_fee" to quote.additionalFee, "method" to quote.method,
            "sort" to quote.id, "create_time" to now.toString(), "update_time" to now.toString()))
    }

    /** SendPartsResultBean: a parcel order from the quote and the two addresses, waiting for payment (Payables kind "express"). */
    fun logisticsSubmit(req: Req): Any? {
        val user = State.userOf(req) ?: return fail("请先登录")
        val quote = quotes.firstOrNull { it.orderId == req.p("logistics_orderid") } ?: return fail("请先计算运费")
        if (quote.used) return fail("该运费报价已下单")
        val type = mapOf("4" to "1", "5" to "2")[req.p("order_type")]
        if (type != quote.type) return fail("订单类型与运费报价不符")
        val need = listOf("order_name", "order_phone", "order_address", "start_name", "start_phone", "start_address")
        if (need.any { req.p(it).isEmpty() }) return fail("请填写寄件人和收件人信息")
        val keys = need + listOf("order_latitude", "order_longitude", "start_latitude", "start_longitude", "order_province", "order_city",
            "order_district", "order_community", "order_type", "order_deliverytype", "order_paytype", "order_remarks")
        val now = State.now()
        val order = ParcelOrder(CartApi.newNum("E"), user.usernum, quote, keys.associateWith { req.p(it) }, now, "1")
        quote.used = true
        orders.add(order)
        Payables.orders[order.orderNum] = Payable(order.orderNum, "express", quote.total) { order.status = "2" }
        return ok(order.fields + mapOf("order_num" to order.orderNum, "order_money" to CartApi.money(quote.total),
            "order_time" to now.toString(), "order_user" to user.usernum, "order_status" to order.status,
            "order_area" to quote.regionText, "order_source" to "android"), "下单成功")
    }
}
