/*
 * Stand-in for the products endpoints of the app's API (section "products" of seed.json): the
 * user's product mosaic, product details and recommendations, the digital-security link, domains,
 * professional mailboxes (list and create), site-creator sites, products for sale, ratings, the
 * contact form (uploads and mail), the terms acceptance log (appended to the user's "terms", which
 * POST log/user lists) and the IP lookup (GET /?format=json). Per-user data is keyed by idtPerson.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ProductRoutes : Routes {
    private fun products() = Backend.section("products")

    /** The list or object kept for the user under [name], keyed by idtPerson. */
    private fun of(name: String, user: JsonObject): JsonElement? = products().getAsJsonObject(name).get(user["idtPerson"].asString)

    private fun error(msg: String, code: Int) =
        Backend.json(mapOf("msg" to msg, "status" to code, "timeStamp" to System.currentTimeMillis()), code)

    /** The request's user when it carries a valid API token and the user's OAuth token in the body. */
    private fun caller(call: Backend.Call): JsonObject? = Backend.user(call)?.takeIf { Backend.authorized(call) }

    override fun register() {
        Backend.route("POST", "products/mosaico") { call ->
            val user = caller(call) ?: return@route Backend.status(401)
            val list = of("mosaico", user)?.asJsonArray ?: JsonArray()
            if (list.size() == 0) Backend.status(204) else Backend.json(list)
        }
        Backend.route("GET", "products/details/android/{id}") { call ->
            if (!Backend.authorized(call)) return@route Backend.status(401)
            products().getAsJsonObject("details").get(call.params[0])?.let { Backend.json(it) } ?: Backend.status(404)
        }
        Backend.route("GET", "recomendados/{id}") { call ->
            if (!Backend.authorized(call)) return@route Backend.status(401)
            products().getAsJsonObject("recommendations").get(call.params[0])?.let { Backend.json(it) } ?: Backend.status(404)
        }
        // The access link of a digital-security subscription that the token's user holds.
        Backend.route("GET", "seguranca/{inscription}/{product}") { call ->
            val user = Backend.userByToken(call.header("Authorization")) ?: return@route Backend.status(401)
            val (inscription, product) = call.params.map { it.toLong() }
            val owned = of("mosaico", user)?.asJsonArray.orEmpty().any {
                it.asJsonObject["inscricao"].asLong == inscription && it.asJsonObject["idProdutoInscrito"].asLong == product
            }
            val link = products().getAsJsonArray("digitalSecurity").map { it.asJsonObject }
                .firstOrNull { it["inscricao"].asLong == inscription && it["idProduto"].asLong == product }
            if (!owned || link == null) return@route Backend.status(404)
            Backend.json(listOf(mapOf("body" to mapOf("url" to link["url"].asString), "statusCode" to "OK", "statusCodeValue" to 200)))
        }
        Backend.route("POST", "dominios") { call ->
            val user = caller(call) ?: return@route Backend.status(401)
            val domains = of("domains", user)?.asJsonArray ?: return@route Backend.status(404)
            Backend.json(JsonObject().apply { add("domains", domains) })
        }
        // The mailboxes of one of the user's domains, named in the body's "value".
        Backend.route("POST", "email-profissional") { call ->
            val user = caller(call) ?: return@route Backend.status(401)
            val boxes = of("mailboxes", user)?.asJsonObject?.getAsJsonArray(call.body["value"]?.asString ?: "")
                ?: return@route error("Domínio não encontrado", 404)
            Backend.json(mapOf("domainEmailList" to mapOf("domainEmail" to boxes)))
        }
        // Creates a mailbox on one of the user's domains; the EmailCreate body carries the token.
        Backend.route("POST", "email-profissional/criar") { call ->
            if (!Backend.authorized(call)) return@route Backend.status(401)
            val user = Backend.userByToken(call.body["access_token"]?.asString) ?: return@route Backend.status(401)
            val domain = call.body["dominio"]?.asString.orEmpty()
            val boxes = of("mailboxes", user)?.asJsonObject?.getAsJsonArray(domain)
                ?: return@route error("Domínio não encontrado", 404)
            val address = call.body["email"]?.asString.orEmpty() + "@" + domain
            if (boxes.any { it.asJsonObject["email"].asString.equals(address, ignoreCase = true) })
                return@route error("A caixa $address já existe", 400)
            boxes.add(JsonObject().apply {
                addProperty("antiSpam", true); addProperty("autoReply", false); addProperty("email", address)
                addProperty("fromName", call.body["nome"]?.asString); addProperty("mailBoxType", "PRO")
                addProperty("quotaKB", 10485760)
            })
            Backend.json(mapOf("email" to address), 201)
        }
        Backend.route("POST", "criadorsite") { call ->
            val user = caller(call) ?: return@route Backend.status(401)
            Backend.json(of("sites", user) ?: JsonArray())
        }
        Backend.route("GET", "products/listagem") { call ->
            if (!Backend.authorized(call)) return@route Backend.status(401)
            Backend.json(products().getAsJsonArray("forSale"))
        }
        Backend.route("POST", "avaliacao") { call ->
            if (!Backend.authorized(call)) return@route Backend.status(401)
            val score = call.body["pontuacao"]?.asDouble ?: 0.0
            if (call.body["mensagem"]?.asString.isNullOrBlank() || score !in 1.0..5.0) return@route error("Avaliação inválida", 400)
            val ratings = products().getAsJsonArray("ratings")
            ratings.add(call.body.deepCopy().apply { addProperty("id", ratings.size() + 1) })
            Backend.json(mapOf("id" to ratings.size()), 201)
        }
        // Terms accepted: appended to the user's acceptances, which POST log/user lists.
        Backend.route("POST", "log") { call ->
            val user = caller(call) ?: return@route Backend.status(401)
            if (!user.has("terms")) user.add("terms", JsonArray())
            user.getAsJsonArray("terms").add(JsonObject().apply {
                addProperty("ip", call.body["ip"]?.asString.orEmpty()); addProperty("date", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(Date()))
            })
            Backend.json(mapOf("saved" to user.getAsJsonArray("terms").size()))
        }
        // The caller's address, as the IP lookup service answers it.
        Backend.route("GET", "/") { call ->
            if (call.query("format") != "json") return@route Backend.status(400)
            val host = call.request.requestUrl?.host() ?: return@route Backend.status(400)
            Backend.json(mapOf("ip" to InetAddress.getByName(host).hostAddress))
        }
        // Stores each uploaded file and answers file name -> upload id, the attachments of a mail.
        Backend.route("POST", "faleconosco/upload") { call ->
            val names = Regex("filename=\"([^\"]+)\"").findAll(call.text).map { it.groupValues[1] }.toList()
            if (names.isEmpty()) return@route Backend.status(400)
            val uploads = products().getAsJsonArray("uploads")
            val answer = JsonObject()
            names.forEach { name ->
                val id = "upload-" + (uploads.size() + 1)
                uploads.add(JsonObject().apply { addProperty("id", id); addProperty("name", name) })
                answer.addProperty(name, id)
            }
            Backend.json(answer)
        }
        // Files a contact message; its attachments must be uploads made before.
        Backend.route("POST", "faleconosco/mail") { call ->
            if (!Backend.authorized(call)) return@route Backend.status(401)
            val ids = products().getAsJsonArray("uploads").map { it.asJsonObject["id"].asString }
            val attached = call.body.getAsJsonObject("attachments")?.entrySet()?.map { it.value.asString }.orEmpty()
            if (call.body["text"]?.asString.isNullOrBlank() || attached.any { it !in ids }) return@route Backend.status(400)
            val messages = products().getAsJsonArray("contactMessages")
            messages.add(call.body.deepCopy().apply { addProperty("protocolo", messages.size() + 1) })
            Backend.json(mapOf("protocolo" to messages.size()))
        }
    }

    private fun JsonArray?.orEmpty(): List<JsonElement> = this?.toList() ?: emptyList()
}
