// Stand-in for the shop backend (part of stubs/server): parcel cabinets. Seeded cabinets with doors
// by size and prices; deposits by users (paid first) and by approved couriers (free), pickup codes
// sent by "SMS" (printed), pickup with overtime fees, and courier registration.
package server

import com.google.gson.JsonObject
import kotlin.math.ceil

/**
 * A parcel in a cabinet door. storageType "2" courier deposit, "3" user deposit; status "0" door reserved
 * (waiting for payment / verify), "1" stored, waiting for pickup, "2" taken, "3" handled (statusNote says how).
 * Times in epoch seconds, money in yuan.
 */
class Deposit(val id: String, val storageNumber: String, val cabinet: String, val door: String, val doorType: String,
              val storageType: String, val user: String, val courierId: String, val courierNumber: String,
              val senderPhone: String, val addresseePhone: String, val startMoney: Double, var status: String,
              var startPay: Boolean, val prepareTime: Long, var startTime: Long = 0, var takeCode: String = "",
              var endTime: Long = 0, var endMoney: Double = 0.0, var endPay: Boolean = false, var statusNote: String = "",
              var takeUser: String = "")

object CabinetApi {
    val deposits = mutableListOf<Deposit>()
    /** Phones that passed the pickup SMS check (takeCode), with the code, so takeTwo can use it again. */
    private val verified = mutableMapOf<String, String>()
    private val sizes = mapOf("1" to "small", "2" to "middle", "3" to "big", "4" to "vertical")
    private var seq = 0

    fun register() {
        Server.routes["cabinetInfo"] = ::cabinetInfo
        Server.routes["storage"] = ::storage
        Server.routes["storageVerify"] = ::storageVerify
        Server.routes["take"] = ::take
        Server.routes["takeThree"] = ::takeThree
        Server.routes["takeCode"] = ::takeCode
        Server.routes["takeTwo"] = ::takeTwo
        Server.routes["takeVerify"] = ::takeVerify
        Server.routes["courierReg"] = ::courierReg
        Server.routes["courierEdit"] = ::courierEdit
        Server.routes["courierList2"] = ::courierList2
        Server.routes["courierView"] = ::courierView
    }

    /** Seeded deposits are stored "age_hours" before now, with their pickup code. */
    fun reset() {
        deposits.clear(); verified.clear(); seq = 0
        val now = State.now()
        State.rows("deposits").forEach {
            val start = now - (it.get("age_hours").asDouble * 3600).toLong()
            deposits.add(Deposit(it.s("id"), it.s("storage_number"), it.s("cabinet_number"), it.s("door_number"), it.s("door_type"),
                it.s("storage_type"), it.s("user_number"), it.s("courier_id"), it.s("courier_number"), it.s("sender_phone"),
                it.s("addressee_phone"), it.s("start_money").toDouble(), "1", true, start, start, it.s("take_code")))
        }
    }

    /** A cabinet by its number or by the code its QR label carries. */
    private fun cabinet(number: String): JsonObject? =
        State.rows("cabinets").firstOrNull { number.isNotEmpty() && (it.s("cabinet_number") == number || it.s("cabinet_code") == number) }

    private fun doors(cab: JsonObject) = cab.getAsJsonArray("doors").map { it.asJsonObject }

    /** Doors of the size not held by a reserved or stored parcel. */
    private fun freeDoors(cab: JsonObject, type: String): List<String> {
        val held = deposits.filter { it.cabinet == cab.s("cabinet_number") && it.status in listOf("0", "1") }.map { it.door }
        return doors(cab).filter { it.s("type") == type && it.s("number") !in held }.map { it.s("number") }
    }

    private fun num(cab: JsonObject, key: String) = cab.s(key).toDouble()

    /** CabineInfoBean: the cabinet, its free doors by size and its prices. */
    fun cabinetInfo(req: Req): Any? {
        val cab = cabinet(req.p("cabinet_number")) ?: return fail("快递柜不存在")
        if (cab.s("online") != "1") return fail("快递柜离线，请稍后再试")
        val info = mutableMapOf<String, Any?>()
        listOf("id", "cabinet_number", "cabinet_code", "card_number", "client_id", "courier_money", "device_type", "dey_money",
            "first_money", "first_time", "free_time", "hour_money", "latitude", "longitude", "online", "status").forEach { info[it] = cab.s(it) }
        info["adderss"] = cab.s("address")
        sizes.forEach { (type, name) -> info[name] = freeDoors(cab, type).size }
        return ok(info)
    }

    /**
     * CabinetSaveBean: reserves a free door of door_type. A user deposit (storage_type "3") costs the cabinet's
     * first money and waits for payment (Payables kind "save", order number = storage number); a courier deposit
     * ("2", an approved courier of the user) is free.
     */
    fun storage(req: Req): Any? {
        val user = State.userOf(req) ?: return fail("请先登录")
        val cab = cabinet(req.p("cabinet_number")) ?: return fail("快递柜不存在")
        if (cab.s("online") != "1") return fail("快递柜离线，请稍后再试")
        val type = req.p("storage_type")
        if (type == "2") {
            State.couriers.firstOrNull { it.id == req.p("courier_id") && it.user == user.usernum && it.status == "1" }
                ?: return fail("快递员未通过认证")
            if (req.p("courier_number").isEmpty() || req.p("courier_number") == "0") return fail("请输入快递单号")
        } else if (type != "3") return fail("存件类型不正确")
        if (!req.p("addressee_phone").matches(Regex("1\\d{10}"))) return fail("请输入正确的收件人手机号")
        val doorType = req.p("door_type")
        if (doorType !in sizes) return fail("请选择箱门")
        val door = freeDoors(cab, doorType).firstOrNull() ?: return fail("该尺寸的箱门已满")
        val money = if (type == "3") num(cab, "first_money") else 0.0
        val now = State.now()
        val d = Deposit((++seq + 100).toString(), CartApi.newNum("S"), cab.s("cabinet_number"), door, doorType, type, user.usernum,
            if (type == "2") req.p("courier_id") else "0", if (type == "2") req.p("courier_number") else "",
            req.p("sender_phone"), req.p("addressee_phone"), money, "0", money <= 0.0, now)
        deposits.add(d)
        if (money > 0.0) Payables.orders[d.storageNumber] = Payable(d.storageNumber, "save", money) { d.startPay = true }
        return ok(mapOf("storage_number" to d.storageNumber, "start_money" to CartApi.money(money), "prepare_time" to now.toString()))
    }

    /**
     * CabinetVerifyBean: opens the reserved door (pay_type "free" only for a free deposit, otherwise the
     * deposit must be paid); the parcel is then stored and the recipient gets a pickup code by SMS.
     */
    fun storageVerify(req: Req): Any? {
        val d = deposits.firstOrNull { it.storageNumber == req.p("storage_number") } ?: return fail("存件订单不存在")
        if (d.status != "0") return fail("该订单已存入")
        if (req.p("pay_type") == "free" && d.startMoney > 0.0) return fail("请先支付寄存费用")
        if (!d.startPay) return fail("订单未支付")
        d.status = "1"
        d.startTime = State.now()
        d.takeCode = newTakeCode(d.cabinet)
        println("[sms] ${d.addresseePhone} pickup 您的包裹已存入${cabinet(d.cabinet)?.s("address")}${d.door}号箱，取件码${d.takeCode}")
        return ok(mapOf("door_number" to d.door))
    }

    /** A 6-digit pickup code no stored parcel of the cabinet has. */
    private fun newTakeCode(cab: String): String {
        while (true) {
            val code = (100000 + java.util.Random().nextInt(900000)).toString()
            if (deposits.none { it.cabinet == cab && it.status == "1" && it.takeCode == code }) return code
        }
    }

    /** Overtime of a stored parcel: hours begun past the free time (courier) or the prepaid first time (user), and the fee. */
    private fun overtime(d: Deposit): Pair<Int, Double> {
        val cab = cabinet(d.cabinet)!!
        val included = if (d.storageType == "2") num(cab, "free_time") else num(cab, "first_time")
        val over = State.now() - d.startTime - (included * 3600).toLong()
        if (over <= 0) return 0 to 0.0
        val hours = ceil(over / 3600.0).toInt()
        return hours to hours * num(cab, "hour_money")
    }

    /**
     * CabinetTakeBean for a stored parcel: code 1 and the door opens when nothing is due (or the fee is paid);
     * otherwise the fee is kept as a payable (kind "take", order number = storage number + "B") and the answer
     * is code 2 (courier parcel: overtime hours x hourly money) or 3 (user parcel: the cabinet's tariff).
     */
    private fun pickup(d: Deposit, takeUser: String): Any? {
        val cab = cabinet(d.cabinet)!!
        val (hours, fee) = overtime(d)
        val feeNum = d.storageNumber + "B"
        val data = mutableMapOf<String, Any?>("door_number" to d.door, "storage_number" to d.storageNumber,
            "prepare_time" to State.now().toString(), "total_time" to hours.toString(), "total_money" to CartApi.money(fee),
            "one_time" to if (d.storageType == "2") cab.s("free_time") else cab.s("first_time"),
            "one_money" to if (d.storageType == "2") "0" else cab.s("first_money"), "two_time" to "1", "two_money" to cab.s("hour_money"))
        val payable = Payables.orders[feeNum]
        if (fee <= 0.0 || payable?.paid == true) {
            open(d, takeUser)
            return ok(data, "箱门已开")
        }
        d.endMoney = fee
        data["door_number"] = ""
        Payables.orders[feeNum] = Payable(feeNum, "take", fee) { d.endPay = true }
        return mapOf("code" to if (d.storageType == "2") 2 else 3, "msg" to "寄存超时，请支付费用后取件", "data" to data)
    }

    private fun open(d: Deposit, takeUser: String) {
        d.status = "2"
        d.endTime = State.now()
        d.takeUser = takeUser
    }

    /** Pickup with the recipient's phone and pickup code at the cabinet. */
    fun take(req: Req): Any? {
        val cab = cabinet(req.p("cabinet_number")) ?: return fail("快递柜不存在")
        if (req.p("take_code").isEmpty()) return fail("请输入取件码")
        val d = deposits.firstOrNull {
            it.cabinet == cab.s("cabinet_number") && it.status == "1" && it.takeCode == req.p("take_code") && it.addresseePhone == req.p("addressee_phone")
        } ?: return fail("手机号或取件码不正确")
        return pickup(d, req.p("addressee_user"))
    }

    /** The "third way" pickup screen sends the same fields as take and gets the same answer. */
    fun takeThree(req: Req): Any? = take(req)

    private fun depositJson(d: Deposit, startTime: Any): Map<String, Any?> {
        val cab = cabinet(d.cabinet)!!
        return mapOf("id" to d.id, "storage_number" to d.storageNumber, "cabinet_number" to d.cabinet, "adderss" to cab.s("address"),
            "latitude" to cab.s("latitude"), "longitude" to cab.s("longitude"), "door_number" to d.door, "door_type" to d.doorType,
            "storage_type" to d.storageType, "user_number" to d.user, "courier_id" to d.courierId, "courier_number" to d.courierNumber,
            "sender_phone" to d.senderPhone, "addressee_phone" to d.addresseePhone, "addressee_user" to d.takeUser,
            "start_money" to CartApi.money(d.startMoney), "start_pay" to if (d.startPay) "1" else "0", "start_time" to startTime,
            "end_time" to if (d.endTime > 0) CartApi.dateText(d.endTime) else "", "end_money" to CartApi.money(d.endMoney),
            "end_pay" to if (d.endPay) "1" else "0", "first_time" to cab.s("first_time"), "free_time" to cab.s("free_time"),
            "hour_money" to cab.s("hour_money"), "dey_money" to cab.s("dey_money"), "order_number" to d.storageNumber,
            "status" to d.status, "status_note" to d.statusNote, "smsfill" to "0", "smsid" to "", "verify" to "", "verify_key" to "")
    }

    /** CabinetTakeListBean: with the SMS code (type "4") sent to the phone, the parcels waiting for it in this cabinet (start_time in epoch seconds). */
    fun takeCode(req: Req): Any? {
        val cab = cabinet(req.p("cabinet_number")) ?: return fail("快递柜不存在")
        val phone = req.p("phone")
        val code = req.p("verify_code")
        if (verified[phone] != code && !State.checkCode(phone, "4", code)) return fail("验证码不正确")
        verified[phone] = code
        val list = deposits.filter { it.cabinet == cab.s("cabinet_number") && it.status == "1" && it.addresseePhone == phone }
        if (list.isEmpty()) return fail("该快递柜没有您的包裹")
        return ok(list.map { depositJson(it, it.startTime) })
    }

    /** Opens one parcel listed by takeCode, with the same phone and code. */
    fun takeTwo(req: Req): Any? {
        val phone = req.p("phone")
        if (req.p("verify_code").isEmpty() || verified[phone] != req.p("verify_code")) return fail("请先验证手机号")
        val d = deposits.firstOrNull { it.storageNumber == req.p("storage_number") && it.addresseePhone == phone && it.status == "1" }
            ?: return fail("包裹不存在或已取出")
        return pickup(d, req.p("addressee_user"))
    }

    /** CabinetVerifyBean: opens the door once the overtime fee (end_money) has been paid. */
    fun takeVerify(req: Req): Any? {
        val d = deposits.firstOrNull { it.storageNumber == req.p("storage_number") } ?: return fail("存件订单不存在")
        if (d.status != "1") return fail("包裹已取出")
        val payable = Payables.orders[d.storageNumber + "B"]
        if (payable == null || !payable.paid) return fail("超时费用未支付")
        if (Math.abs((req.p("end_money").toDoubleOrNull() ?: -1.0) - payable.money) > 0.001) return fail("支付金额不符")
        open(d, d.takeUser)
        return ok(mapOf("door_number" to d.door), "箱门已开")
    }

    private fun courierFieldsMissing(req: Req) =
        listOf("username", "company", "company_address", "phone").any { req.p(it).isEmpty() }

    /** Registers the user as a courier (SMS code type "1"); the registration waits for review (status "0"). */
    fun courierReg(req: Req): Any? {
        val user = State.userOf(req) ?: return fail("请先登录")
        if (courierFieldsMissing(req)) return fail("请填写完整信息")
        val old = State.couriers.firstOrNull { it.user == user.usernum }
        if (old != null && old.status != "2") return fail(if (old.status == "0") "您的认证正在审核中" else "您已是认证快递员")
        if (!State.checkCode(req.p("phone"), "1", req.p("verify_code"))) return fail("验证码不正确")
        if (old != null) State.couriers.remove(old)
        State.couriers.add(Courier(State.nextId().toString(), user.usernum, req.p("username"), req.p("company"),
            req.p("company_address"), req.p("phone"), req.p("photo"), "0", ""))
        return ok(msg = "提交成功，等待审核")
    }

    /** Resubmits a rejected registration (status "2") for review; success is code 2, as CourierRegisterActivity expects. */
    fun courierEdit(req: Req): Any? {
        val user = State.userOf(req) ?: return fail("请先登录")
        val c = State.couriers.firstOrNull { it.id == req.p("id") && it.user == user.usernum } ?: return fail("认证信息不存在")
        if (c.status != "2") return fail(if (c.status == "0") "您的认证正在审核中" else "您已是认证快递员")
        if (courierFieldsMissing(req)) return fail("请填写完整信息")
        if (!State.checkCode(req.p("phone"), "1", req.p("verify_code"))) return fail("验证码不正确")
        c.username = req.p("username"); c.company = req.p("company"); c.companyAddress = req.p("company_address")
        c.phone = req.p("phone"); c.photo = req.p("photo"); c.status = "0"; c.auditRemarks = ""
        return mapOf("code" to 2, "msg" to "提交成功，等待审核", "data" to null)
    }

    /** CabinetSaveListBean: the user's courier deposits, newest first, paged; start_time as date text (shown as is). */
    fun courierList2(req: Req): Any? {
        val user = State.userOf(req) ?: return fail("请先登录")
        val list = deposits.filter { it.user == user.usernum && it.storageType == "2" && it.status != "0" }
            .sortedByDescending { it.startTime }
        return paged(list.map { depositJson(it, CartApi.dateText(it.startTime)) }, req)
    }

    /** CabinetDetailBean: one of the user's courier deposits. */
    fun courierView(req: Req): Any? {
        val user = State.userOf(req) ?: return fail("请先登录")
        val d = deposits.firstOrNull { it.id == req.p("id") && it.user == user.usernum && it.storageType == "2" } ?: return fail("存件记录不存在")
        return ok(depositJson(d, CartApi.dateText(if (d.startTime > 0) d.startTime else d.prepareTime)))
    }
}
