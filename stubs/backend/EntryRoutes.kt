/*
 * Stand-in for the entry endpoints of the app's API and for its sign-in server: the OAuth authorize
 * page (GET/POST oauth/auth, a plain login form that redirects to redirect_uri with a code or
 * error=access_denied), the token endpoint (POST /oauth/token: authorization_code for the user's
 * OAuth token, client_credentials for an API token), the user's data, terms log, club identity and
 * membership, push tokens and notifications. Users keep: terms (acceptances, [{ip, date}], appended
 * by POST log), clubMember, pushTokens; notifications are addressed to an idtPerson.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import java.net.URLEncoder
import java.util.Base64
import java.util.UUID

object EntryRoutes : Routes {
    private fun entry() = Backend.section("entry")

    private fun client(id: String?, secret: String?) = entry().getAsJsonArray("clients")
        .map { it.asJsonObject }.firstOrNull { it["clientId"].asString == id && it["secret"].asString == secret }

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    private fun loginPage(call: Backend.Call, message: String = ""): MockResponse {
        val hidden = listOf("redirect_uri", "state").joinToString("") {
            "<input type=\"hidden\" name=\"$it\" value=\"${call.query(it) ?: call.form[it] ?: ""}\">"
        }
        return MockResponse().addHeader("Content-Type", "text/html").setBody(
            "<html><body><p>$message</p><form method=\"post\" action=\"/oauth/auth\">$hidden" +
                "<input name=\"login\"><input name=\"password\" type=\"password\">" +
                "<button name=\"allow\">Entrar</button><button name=\"deny\">Cancelar</button></form></body></html>"
        )
    }

    /** Issues the user's OAuth token for a code handed out by the authorize page to the same redirect_uri. */
    private fun exchangeCode(call: Backend.Call): MockResponse {
        if (client(call.query("client_id"), call.query("client_secret")) == null) return Backend.json(mapOf("error" to "invalid_client"), 401)
        val codes = entry().getAsJsonArray("authCodes")
        val code = codes.map { it.asJsonObject }.firstOrNull { it["code"].asString == call.query("code") }
        if (code == null || code["redirectUri"].asString != call.query("redirect_uri")) return Backend.json(mapOf("error" to "invalid_grant"), 400)
        codes.remove(code)
        val user = Backend.users().first { it["login"].asString == code["login"].asString }
        return Backend.json(mapOf("access_token" to user["oauthToken"].asString, "token_type" to "Bearer", "expires_in" to 3600))
    }

    /** Issues a new API token to a registered client (Basic credentials, or username/password fields). */
    private fun clientToken(call: Backend.Call): MockResponse {
        val basic = call.header("Authorization")?.takeIf { it.startsWith("Basic ") }
            ?.let { String(Base64.getDecoder().decode(it.removePrefix("Basic "))).split(":", limit = 2) }
        // Client credentials come from Basic auth or from form fields named username and password,
        // where OAuth 2.0 names body credentials client_id and client_secret.
        if (client(basic?.getOrNull(0) ?: call.form["username"], basic?.getOrNull(1) ?: call.form["password"]) == null)
            return Backend.json(mapOf("error" to "invalid_client"), 401)
        val token = "api-" + UUID.randomUUID()
        entry().getAsJsonArray("apiTokens").add(token)
        return Backend.json(mapOf("access_token" to token, "token_type" to "Bearer"))
    }

    private fun notifications() = entry().getAsJsonArray("notifications").map { it.asJsonObject }

    override fun register() {
        // The authorize page carries only redirect_uri and state into its form; client_id and
        // response_type are neither read nor checked. OAuth 2.0, by contrast, requires
        // response_type=code and a known client.
        Backend.route("GET", "oauth/auth") { loginPage(it) }
        Backend.route("POST", "oauth/auth") { call ->
            val back = call.form["redirect_uri"].orEmpty() + "/?"
            val state = "&state=" + enc(call.form["state"].orEmpty())
            val user = Backend.users().firstOrNull { it["login"].asString == call.form["login"] && it["password"].asString == call.form["password"] }
            when {
                call.form.containsKey("deny") -> Backend.status(302).addHeader("Location", back + "error=access_denied" + state)
                user == null -> loginPage(call, "Usuário ou senha inválidos")
                else -> {
                    val code = UUID.randomUUID().toString()
                    entry().getAsJsonArray("authCodes").add(JsonObject().apply {
                        addProperty("code", code); addProperty("login", user["login"].asString)
                        addProperty("redirectUri", call.form["redirect_uri"])
                    })
                    Backend.status(302).addHeader("Location", back + "code=" + code + state)
                }
            }
        }
        Backend.route("POST", "oauth/token") { call ->
            when (call.query("grant_type") ?: call.form["grant_type"]) {
                "authorization_code" -> exchangeCode(call)
                "client_credentials" -> clientToken(call)
                else -> Backend.json(mapOf("error" to "unsupported_grant_type"), 400)
            }
        }
        Backend.route("POST", "tokenAccess") { call ->
            val user = Backend.user(call)
            when {
                !Backend.authorized(call) || user == null -> Backend.status(401)
                else -> Backend.json(mapOf("accessToken" to user["oauthToken"].asString,
                    "email" to user["email"].asString, "name" to user["name"].asString))
            }
        }
        // The terms acceptances logged for the token's user; a token of no user has none.
        Backend.route("POST", "log/user") { call -> Backend.json(Backend.user(call)?.getAsJsonArray("terms") ?: JsonArray()) }
        Backend.route("POST", "clubeuol/me") { call ->
            val user = Backend.user(call) ?: return@route Backend.status(401)
            Backend.json(mapOf("item" to mapOf("id" to user["idtPerson"].asInt, "name" to user["name"].asString,
                "login" to user["login"].asString, "alternativeName" to "", "cnpj" to "", "cpf" to null,
                "creationDate" to 0, "fundationDate" to 0, "status" to "ATIVO", "type" to "PF", "vip" to false)))
        }
        Backend.route("POST", "clubeuol/has") { call ->
            val user = Backend.user(call) ?: return@route Backend.status(401)
            Backend.json(user["clubMember"].asBoolean)
        }
        Backend.route("POST", "secretUserFirebase") { call ->
            val user = Backend.user(call)
            val secret = call.body["secret"]?.asString
            if (!Backend.authorized(call) || user == null || secret.isNullOrEmpty()) return@route Backend.status(401)
            val tokens = user.getAsJsonArray("pushTokens")
            if (tokens.none { it.asString == secret }) tokens.add(secret)
            Backend.json(mapOf("saved" to tokens.size()))
        }
        Backend.route("POST", "notificacao/publico/{public}") { call ->
            val user = Backend.user(call) ?: return@route Backend.status(401)
            if (call.params[0] != user["idtPerson"].asString) return@route Backend.status(403)
            Backend.json(notifications().filter { it["idtPerson"].asInt == user["idtPerson"].asInt && it["active"].asBoolean })
        }
        Backend.route("PUT", "notificacao/desativarNotificacao") { call ->
            if (!Backend.authorized(call)) return@route Backend.status(401)
            val ids = call.body.getAsJsonArray("idUsers")?.map { it.asString }.orEmpty()
            val hit = notifications().filter { it["idUser"].asString in ids && it["active"].asBoolean }
            hit.forEach { it.addProperty("active", false) }
            if (hit.isEmpty()) Backend.status(404) else Backend.json(mapOf("desativadas" to hit.size))
        }
    }
}
