// Stand-in for the shop backend: its state, in memory. The seed (seed.json) is read into `seed`; the mutable rows (users, SMS codes, cart, couriers,
// addresses, communities, memberships, crash logs, feedback) live here and reset() rebuilds them.
package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser

data class User(val usernum: String, var phone: String, var nickname: String, var coin: Int, var score: Int, val addtime: Long)

data class CartLine(val id: Int, val user: String, val goodsId: String, val specId: String, var number: Int, var select: Boolean)

/** A courier registration; status "0" under review, "1" approved, "2" rejected (CourierRegisterBean). */
data class Courier(val id: String, val user: String, var username: String, var company: String, var companyAddress: String,
                   var phone: String, var photo: String, var status: String, var auditRemarks: String)

/** province, city, district and community are region / community ids. */
data class Address(val id: String, val user: String, var realname: String, var phone: String, var province: String, var city: String,
                   var district: String, var community: String, var address: String, var latitude: String, var longitude: String)

data class Community(val id: String, val rid: String, val name: String)

/** A shop membership; a paid one (money > 0) waits for its pay notify, which sets paid = true. Times in epoch seconds. */
data class Membership(val id: String, val user: String, val sid: String, val branchId: String, val username: String, val phone: String,
                      val address: String, val money: Double, val orderNum: String, val startTime: Long, val endTime: Long, var paid: Boolean)

data class Feedback(val user: String, val phoneBrand: String, val phoneSystem: String, val content: String, val photo: String, val time: Long)

object State {
    lateinit var seed: JsonObject
    val users = mutableListOf<User>()
    /** SMS codes by "phone:type". */
    val codes = mutableMapOf<String, String>()
    val cart = mutableListOf<CartLine>()
    val couriers = mutableListOf<Courier>()
    val addresses = mutableListOf<Address>()
    val communities = mutableListOf<Community>()
    val memberships = mutableListOf<Membership>()
    val crashLogs = mutableListOf<String>()
    val feedback = mutableListOf<Feedback>()
    var versionCode = 0
    var updateStatus = "1"
    var lastId = 1000

    fun nextId(): Int = ++lastId

    fun now(): Long = System.currentTimeMillis() / 1000

    @Synchronized
    fun reset() {
        seed = read("/seed.json")!!
        users.clear(); codes.clear(); cart.clear(); couriers.clear(); addresses.clear()
        communities.clear(); memberships.clear(); crashLogs.clear(); feedback.clear()
        lastId = 1000
        rows("users").forEach { users.add(User(it.s("usernum"), it.s("phone"), it.s("nickname"), it.get("coin").asInt, it.get("score").asInt, now())) }
        rows("couriers").forEach {
            couriers.add(Courier(it.s("id"), it.s("user"), it.s("username"), it.s("company"), it.s("companyAddress"), it.s("phone"),
                it.s("photo"), it.s("status"), it.s("auditRemarks")))
        }
        rows("addresses").forEach {
            addresses.add(Address(it.s("id"), it.s("user"), it.s("realname"), it.s("phone"), it.s("province"), it.s("city"),
                it.s("district"), it.s("community"), it.s("address"), it.s("latitude"), it.s("longitude")))
        }
        rows("communities").forEach { communities.add(Community(it.s("id"), it.s("rid"), it.s("name"))) }
        val version = seed.getAsJsonObject("version")
        versionCode = version.get("code").asInt
        updateStatus = version.s("updateStatus")
        CartApi.reset(); CabinetApi.reset(); ExpressApi.reset(); HouseApi.reset()
    }

    private fun read(name: String): JsonObject? =
        State::class.java.getResource(name)?.readText()?.let { JsonParser.parseString(it).asJsonObject }

    /** The objects of a top-level seed array (empty when the key is missing). */
    fun rows(key: String): List<JsonObject> = seed.getAsJsonArray(key)?.map { it.asJsonObject } ?: emptyList()

    /** Makes a random 6-digit code for the phone and type, prints it (the SMS gateway's stand-in) and keeps it. */
    @Synchronized
    fun sendCode(phone: String, type: String): String {
        val code = (100000 + java.util.Random().nextInt(900000)).toString()
        codes["$phone:$type"] = code
        println("[sms] $phone $type $code")
        return code
    }

    /** True when the code is the one last sent to the phone for the type; a matching code is used up. */
    @Synchronized
    fun checkCode(phone: String, type: String, code: String): Boolean {
        if (code.isEmpty() || codes["$phone:$type"] != code) return false
        codes.remove("$phone:$type")
        return true
    }

    /** The user named by the request's "usernum" (or "user_number"), null when there is none. */
    fun userOf(req: Req): User? {
        val num = req.p("usernum").ifEmpty { req.p("user_number") }
        return users.firstOrNull { it.usernum == num && num.isNotEmpty() }
    }

    fun region(id: String): JsonObject? = rows("regions").firstOrNull { it.s("id") == id }
    fun regionName(id: String): String = region(id)?.s("name") ?: ""
    fun communityName(id: String): String = communities.firstOrNull { it.id == id }?.name ?: ""
    fun shop(id: String): JsonObject? = rows("shops").firstOrNull { it.s("id") == id }
    fun goods(id: String): JsonObject? = rows("goods").firstOrNull { it.s("id") == id }
    /** A goods' spec by spec id; the spec object gets "gid", its goods id. */
    fun spec(id: String): JsonObject? = rows("goods").firstNotNullOfOrNull { g ->
        g.getAsJsonArray("specs").map { it.asJsonObject }.firstOrNull { it.s("id") == id }?.deepCopy()?.also { it.addProperty("gid", g.s("id")) }
    }
    /** Unit price of a cart line: the spec's promotion price when above 0, else its price. */
    fun linePrice(line: CartLine): Double = (spec(line.specId) ?: goods(line.goodsId))!!.let { price(it) }
    fun price(row: JsonObject): Double = row.get("promo").asDouble.takeIf { it > 0 } ?: row.s("money").toDouble()
}

/** A string field of a seed row ("" when missing). */
fun JsonObject.s(key: String): String = get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""
