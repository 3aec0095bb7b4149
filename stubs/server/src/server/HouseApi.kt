// Stand-in for the shop backend (part of stubs/server): house services. Seeded service categories,
// services with their HTML descriptions and questionnaires, and the service orders users submit.
package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** A submitted service order: the address, the answers (question title to answer text) and the photo URLs. */
class ServiceOrder(val orderNum: String, val user: String, val serviceId: String, val address: Map<String, String>,
                   val answers: List<Pair<String, String>>, val pics: List<String>, val time: Long, var status: String = "1")

object HouseApi {
    val orders = mutableListOf<ServiceOrder>()

    fun register() {
        Server.routes["getServiceList"] = ::getServiceList
        Server.routes["getServiceInfo"] = ::getServiceInfo
        Server.routes["getServiceDetail"] = ::getServiceDetail
        Server.routes["serviceOrderSubmit"] = ::serviceOrderSubmit
    }

    fun reset() {
        orders.clear()
    }

    private fun categories() = State.rows("serviceCategories")

    private fun services() = categories().flatMap { c -> c.getAsJsonArray("services").map { it.asJsonObject to c } }

    private fun service(id: String) = services().firstOrNull { it.first.s("id") == id }

    /** The class_* fields of a category (fid "0") or of a service (fid its category). */
    private fun classJson(row: JsonObject, fid: String): MutableMap<String, Any?> = mutableMapOf(
        "id" to row.s("id"), "class_fid" to fid, "class_name" to row.s("name"), "class_pic" to img(row.s("pic")),
        "class_des" to row.s("des"), "class_content" to row.s("content").replace("{{base}}", url("").trimEnd('/')),
        "class_num" to row.s("num"), "class_open" to "1", "class_sort" to row.s("sort"))

    /** HouseServerBean: the categories (all for fid "0", else the one with that id), each with its services in "list". */
    fun getServiceList(req: Req): Any? {
        val fid = req.p("fid").ifEmpty { "0" }
        val list = categories().filter { fid == "0" || it.s("id") == fid }
        if (list.isEmpty()) return fail("暂无服务")
        return ok(list.map { c ->
            classJson(c, "0").apply { put("list", c.getAsJsonArray("services").map { classJson(it.asJsonObject, c.s("id")) }) }
        })
    }

    /** HouseServerInfoBean: one service with its HTML description. */
    fun getServiceInfo(req: Req): Any? {
        val (svc, cat) = service(req.p("id")) ?: return fail("服务不存在")
        return ok(classJson(svc, cat.s("id")))
    }

    /** HouseServerDetailBean: the service's questions; type 1 single choice, 2 multiple choice, 3 text. */
    fun getServiceDetail(req: Req): Any? {
        val (svc, _) = service(req.p("id")) ?: return fail("服务不存在")
        return ok(svc.getAsJsonArray("questions").mapIndexed { i, q ->
            val o = q.asJsonObject
            mapOf<String, Any?>("id" to o.s("id"), "cid" to svc.s("id"), "type" to o.s("type"), "title" to o.s("title"), "answer" to "",
                "open" to "1", "sort" to (i + 1).toString(),
                "option" to (o.getAsJsonArray("options")?.map { mapOf("title" to it.asString, "checked" to false) } ?: emptyList<Any>()))
        })
    }

    /**
     * Keeps a service order: order_service is the questionnaire sent back with the choices (option checked)
     * and the text answers (answer); every question of the service must be there, a single choice with
     * exactly one option, a multiple choice with at least one. order_pic is the photo URLs joined by ";".
     */
    fun serviceOrderSubmit(req: Req): Any? {
        val user = State.userOf(req) ?: return fail("请先登录")
        if (req.p("order_name").isEmpty() || req.p("order_phone").isEmpty() || req.p("order_address").isEmpty()) return fail("请先选择地址")
        val sent = try {
            JsonParser.parseString(req.p("order_service")).asJsonArray.map { it.asJsonObject }
        } catch (e: Exception) {
            return fail("服务信息不正确")
        }
        val serviceId = sent.firstOrNull()?.s("cid") ?: return fail("服务信息不正确")
        val (svc, _) = service(serviceId) ?: return fail("服务不存在")
        val answers = mutableListOf<Pair<String, String>>()
        for (q in svc.getAsJsonArray("questions").map { it.asJsonObject }) {
            val a = sent.firstOrNull { it.s("id") == q.s("id") } ?: return fail("请回答：${q.s("title")}")
            val options = q.getAsJsonArray("options")?.map { it.asString } ?: emptyList()
            val checked = a.getAsJsonArray("option")?.map { it.asJsonObject }?.filter { it.get("checked")?.asBoolean == true }
                ?.map { it.s("title") } ?: emptyList()
            if (checked.any { it !in options }) return fail("选项不正确：${q.s("title")}")
            val answer = when (q.s("type")) {
                "1" -> checked.singleOrNull() ?: return fail("请选择：${q.s("title")}")
                "2" -> checked.takeIf { it.isNotEmpty() }?.joinToString("、") ?: return fail("请选择：${q.s("title")}")
                else -> a.s("answer").trim()
            }
            answers.add(q.s("title") to answer)
        }
        val address = listOf("order_name", "order_phone", "order_province", "order_city", "order_district", "order_community",
            "order_address", "order_latitude", "order_longitude").associateWith { req.p(it) }
        val pics = req.p("order_pic").split(";").filter { it.isNotEmpty() }
        if (pics.size > 4) return fail("最多上传4张图片")
        orders.add(ServiceOrder(CartApi.newNum("H"), user.usernum, serviceId, address, answers, pics, State.now()))
        return ok(msg = "订单提交成功")
    }
}
