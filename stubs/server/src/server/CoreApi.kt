// Stand-in for the shop backend: app version and APK, rule pages, crash logs, uploads, and the
// ads (splash, banners, category tiles) with their detail pages.
package server

import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object CoreApi {
    fun register() {
        Server.routes["update"] = ::update
        Server.routes["yzcs.apk"] = ::apk
        Server.routes["userServerRule"] = ::userServerRule
        Server.routes["userPrivacyRule"] = ::userPrivacyRule
        Server.routes["uplog"] = ::uplog
        Server.routes["uploadImageUrl"] = ::uploadImageUrl
        Server.routes["upfile"] = ::upfile
        Server.routes["homeActivity"] = ::homeActivity
        Server.routes["homeActivityDetail"] = ::homeActivityDetail
    }

    /** VersionBean: code 1 with the newer version when the seeded one is above the app's version code. */
    fun update(req: Req): Any? {
        val current = req.p("appversion").toIntOrNull() ?: 0
        if (State.versionCode <= current) return fail("当前已是最新版本")
        val version = State.seed.getAsJsonObject("version")
        return ok(mapOf(
            "app_content" to "新版本 ${version.s("name")}\n${version.s("content")}",
            "app_url" to url("yzcs.apk?v=${State.versionCode}"),
            "update_status" to State.updateStatus
        ), "发现新版本")
    }

    /** A small .apk (a zip with a manifest entry), made in memory. */
    fun apk(req: Req): Any? {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("AndroidManifest.xml"))
            zip.write("<manifest package=\"org.lorbeto.cmhz\" android:versionCode=\"${State.versionCode}\"/>".toByteArray())
            zip.closeEntry()
        }
        return Bytes("application/vnd.android.package-archive", out.toByteArray())
    }

    fun userServerRule(req: Req): Any? = rulePage("用户服务协议", "欢迎使用一指城市。注册或使用本应用即表示您同意本协议。",
        "本应用为您提供社区商品购买、家政服务、快递柜存取件等服务。", "请妥善保管您的账号和验证码，因您的原因造成的损失由您自行承担。")

    fun userPrivacyRule(req: Req): Any? = rulePage("隐私政策", "我们重视您的隐私。",
        "为提供服务，我们会收集您的手机号、收货地址和位置信息，仅用于订单配送和服务提供。", "您可以在“我的”页面修改手机号或注销账号，注销后我们将删除您的个人信息。")

    private fun rulePage(title: String, vararg paragraphs: String) = Html(
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h2>$title</h2>" +
            paragraphs.joinToString("") { "<p>$it</p>" } + "</body></html>"
    )

    /** A crash report (multipart "file", or ACRA's JSON body): kept in State.crashLogs. */
    fun uplog(req: Req): Any? {
        val file = req.files["file"] ?: return fail("没有日志文件")
        State.crashLogs.add(file.readText())
        return ok(msg = "日志已上传")
    }

    /** UploadImageBean: error 0 and the stored file's URL. */
    fun uploadImageUrl(req: Req): Any? {
        val file = req.files["file"] ?: return mapOf("error" to 1, "data" to "", "msg" to "没有上传文件")
        return mapOf("error" to 0, "data" to url("uploads/${file.name}"), "msg" to "上传成功")
    }

    fun upfile(req: Req): Any? = uploadImageUrl(req)

    /** HomeActivityBean: the ads of a type ("5" splash, "1" banner, "4" category tile) for the area or for all areas ("0"). */
    fun homeActivity(req: Req): Any? {
        val ads = State.rows("ads").filter { it.s("type") == req.p("type") && (it.s("area") == "0" || it.s("area") == req.p("area")) }
        if (ads.isEmpty()) return fail("暂无活动")
        return ok(ads.map { mapOf("id" to it.s("id"), "image" to img(it.s("image")), "shop" to it.s("shop")) })
    }

    /** AdDetailBean: title, HTML content with the ad's image, and the linked shop id as a number (0 for none). */
    fun homeActivityDetail(req: Req): Any? {
        val ad = State.rows("ads").firstOrNull { it.s("id") == req.p("id") } ?: return fail("活动不存在")
        return ok(mapOf(
            "title" to ad.s("title"),
            "content" to "<p>${ad.s("content")}</p><img src=\"${img(ad.s("image"))}\"/>",
            "shop" to (ad.s("shop").toIntOrNull() ?: 0)
        ))
    }
}
