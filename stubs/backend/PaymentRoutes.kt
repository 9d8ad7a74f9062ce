/*
 * Stand-in for the app's bills-and-payments endpoints (statement, boletos, debts, saved cards, card,
 * boleto and Pix settlement, payment-method changes and bank debit). State lives in the "payments"
 * section of seed.json, one wallet per idtPerson: billing accounts with their products, payment
 * method and accepted methods, monthly statements, debts, open boletos, saved cards (one that the
 * card network refuses, answered with 402), bank-debit accounts, Pix charges and recorded payments.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object PaymentRoutes : Routes {
    private val day = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    private val pixTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    override fun register() {
        post("payment/extratoResumido") { call ->
            val wallet = walletOf(call) ?: return@post Backend.status(404)
            Backend.json(wallet.list("accounts").mapNotNull { account ->
                val latest = statementsOf(wallet, account.str("id")).maxByOrNull { monthKey(it.str("month")) }
                latest?.let {
                    mapOf("idAccount" to account.get("id").asInt, "mesAno" to it.str("month"),
                        "metodoPagamento" to methodLabel(account), "planos" to account.get("products"),
                        "status" to it.str("status"), "valor" to total(it), "vencimento" to it.str("due"))
                }
            })
        }
        post("payment/extratoDetalhado") { call ->
            val account = call.body.get("account").asString
            val wallet = walletByAccount(account) ?: return@post Backend.status(404)
            val size = call.body.get("size")?.asInt?.takeIf { it > 0 } ?: 99
            val months = statementsOf(wallet, account)
            Backend.json(mapOf(
                "faturasDto" to months.drop(call.body.get("page").asInt * size).take(size).map {
                    mapOf("data" to it.str("month"), "id" to it.str("id"), "total" to total(it),
                        "status" to it.str("status"), "pago" to paidOf(it))
                },
                "pagina" to mapOf("quantidadeTotalElementos" to months.size, "totalPaginas" to (months.size + size - 1) / size)))
        }
        get("payment/dadosFatura/{id}") { call ->
            val statement = wallets().flatMap { it.list("statements") }.firstOrNull { it.str("id") == call.params[0] }
                ?: return@get Backend.status(404)
            Backend.json(statement.get("entries"))
        }
        post("payment") { call ->
            val wallet = walletOf(call) ?: return@post Backend.status(404)
            val boletos = wallet.list("boletos")
            if (boletos.isEmpty()) Backend.status(204) else Backend.json(boletos.map { boleto(call, it) })
        }
        post("email/send/{origin}") { call ->
            val wallet = walletOf(call) ?: return@post Backend.status(404)
            val email = call.body.get("email")?.asString.orEmpty()
            if (!email.contains("@")) return@post Backend.status(400)
            wallet.getAsJsonArray("emails").add(obj("email" to email, "url" to call.body.get("url")?.asString,
                "publico" to call.body.get("publico")?.asString, "origin" to call.params[0]))
            Backend.json(mapOf("sent" to true))
        }
        post("payment/debitos") { call ->
            val wallet = walletOf(call) ?: return@post Backend.status(404)
            val debts = wallet.list("debts")
            if (debts.isEmpty()) return@post Backend.status(204)
            val withPix = call.query("pix_enabled") == "true"
            Backend.json(debts.map { debt ->
                val account = account(wallet, debt.str("idAccount"))!!
                val pix = wallet.list("pix").lastOrNull { it.str("account") == debt.str("idAccount") && it.str("status") == "CREATED" && it.has("code") }
                mapOf("idAccount" to debt.str("idAccount"), "products" to account.get("products"), "valor" to debtValue(wallet, debt),
                    "currentPixQuittance" to pix?.takeIf { withPix }?.let { pixStatus(it) })
            })
        }
        post("payment/cartoes") { call ->
            val wallet = walletOf(call) ?: return@post Backend.status(404)
            Backend.json(mapOf("cartoes" to wallet.list("cards").map { cardJson(it) },
                "parcelas" to installments(call.body.get("valor")?.asDouble ?: 0.0).map { (n, value) ->
                    mapOf("quantidade" to n, "valorParcela" to value)
                }))
        }
        post("cartaoDefault/user") { call ->
            val wallet = walletOf(call) ?: return@post Backend.status(404)
            val card = wallet.list("cards").firstOrNull { it.get("id").asInt == wallet.get("defaultCard")?.asInt }
            if (card == null) Backend.status(204) else Backend.json(mapOf("idCartao" to card.get("id").asInt))
        }
        post("cartaoDefault") { call ->
            val wallet = walletOf(call) ?: return@post Backend.status(404)
            val id = call.body.get("idCartao").asInt
            if (wallet.list("cards").none { it.get("id").asInt == id }) return@post Backend.status(404)
            wallet.addProperty("defaultCard", id)
            Backend.json(mapOf("idCartao" to id))
        }
        post("payment/quitacaoCartaoExistente") { call ->
            val accountId = call.body.get("account").asString
            val wallet = walletByAccount(accountId) ?: return@post Backend.status(404)
            val debt = wallet.list("debts").firstOrNull { it.str("idAccount") == accountId } ?: return@post Backend.status(404)
            val card = wallet.list("cards").firstOrNull { it.str("id") == call.body.get("paymentMethods").asString }
                ?: return@post Backend.status(404)
            if (card.get("refused")?.asBoolean == true) return@post Backend.status(402)
            val value = debtValue(wallet, debt)
            val times = call.body.get("quantidadeParcela").asInt
            if (money(call.body.get("valor").asDouble) != value || installments(value.toDouble()).none { it.first == times }) {
                return@post Backend.status(400)
            }
            Backend.json(settle(wallet, debt, "Cartão ${card.str("bandeira")} final ${card.str("numero").takeLast(4)}", times))
        }
        post("payment/quitacaoBoleto") { call ->
            val wallet = walletOf(call) ?: return@post Backend.status(404)
            val accountId = call.body.get("account").asString
            val debt = wallet.list("debts").firstOrNull { it.str("idAccount") == accountId } ?: return@post Backend.status(404)
            val value = debtValue(wallet, debt)
            if (money(call.body.get("valor").asDouble) != value) return@post Backend.status(400)
            wallet.getAsJsonArray("boletos").removeAll { it.asJsonObject.str("account") == accountId }
            val id = nextId()
            val boleto = obj("id" to "b-$id", "account" to accountId.toInt(),
                "codigoBarras" to "2379" + "%010d".format(value.movePointRight(2).toLong()) + accountId + "%026d".format(id),
                "produtos" to account(wallet, accountId)!!.get("products"), "valor" to value,
                "vencimento" to day.format(daysFromNow(section().get("boletoDays").asInt)), "publico" to "pub-$id")
            wallet.getAsJsonArray("boletos").add(boleto)
            call.body.get("email")?.asString?.takeIf { it.contains("@") }?.let {
                wallet.getAsJsonArray("emails").add(obj("email" to it, "publico" to "pub-$id", "origin" to "boleto"))
            }
            Backend.json(boleto(call, boleto))
        }
        get("boleto/{id}") { call ->
            val boleto = wallets().flatMap { it.list("boletos") }.firstOrNull { it.str("id") == call.params[0] }
                ?: return@get Backend.status(404)
            MockResponse().addHeader("Content-Type", "text/html; charset=utf-8").setBody(
                "<html><body><h1>Boleto</h1><p>${boleto.str("codigoBarras")}</p><p>R$ ${boleto.str("valor")} até ${boleto.str("vencimento")}</p></body></html>")
        }
        post("payment/pix/create") { call ->
            val wallet = walletOf(call) ?: return@post Backend.status(404)
            val accountId = call.body.get("account").asString
            val debt = wallet.list("debts").firstOrNull { it.str("idAccount") == accountId } ?: return@post Backend.status(404)
            val value = debtValue(wallet, debt)
            if (money(call.body.get("charge_value").asDouble) != value) return@post Backend.status(400)
            wallet.list("pix").filter { it.str("account") == accountId && it.str("status") == "CREATED" }
                .forEach { it.addProperty("status", "CANCELLED") }
            val id = nextId()
            val pix = obj("quittanceId" to id, "processId" to "proc-$id", "account" to accountId, "value" to value,
                "status" to "CREATED", "polls" to 0)
            wallet.getAsJsonArray("pix").add(pix)
            Backend.json(mapOf("processId" to "proc-$id", "status" to "CHARGING", "description" to "Cobrança em processamento"))
        }
        post("payment/pix/status/process") { call ->
            val pix = allPix().firstOrNull { it.str("processId") == call.body.get("process_id")?.asString }
                ?: return@post Backend.status(404)
            val polls = pix.get("polls").asInt + 1
            pix.addProperty("polls", polls)
            if (polls <= section().get("pixProcessPolls").asInt) {
                return@post Backend.json(mapOf("processId" to pix.str("processId"), "status" to "CHARGING", "description" to "Cobrança em processamento"))
            }
            if (!pix.has("code")) {
                pix.addProperty("code", "00020126580014br.gov.bcb.pix0136portal-${pix.str("quittanceId")}5204000053039865406${pix.str("value")}6304")
                pix.addProperty("expiration", pixTime.format(Date(System.currentTimeMillis() + section().get("pixMinutes").asLong * 60_000)))
            }
            Backend.json(mapOf("processId" to pix.str("processId"), "status" to "SUCCESS", "description" to "Cobrança criada",
                "data" to mapOf("code" to pix.str("code"), "expiration" to pix.str("expiration"), "quittanceId" to pix.get("quittanceId").asLong)))
        }
        post("payment/pix/status") { call ->
            val pix = allPix().firstOrNull { it.str("quittanceId") == call.body.get("quittance_id")?.asString }
                ?: return@post Backend.status(404)
            Backend.json(pixStatus(pix))
        }
        post("payment/cartoes/debitoAutomatico") { call ->
            val wallet = walletOf(call) ?: return@post Backend.status(404)
            Backend.json(wallet.list("bankAccounts").map { bankAccountJson(it) })
        }
        post("forma-pagamento/produtos") { call ->
            val wallet = walletOf(call) ?: return@post Backend.status(404)
            Backend.json(wallet.list("accounts").map { account ->
                mapOf("active" to account.get("active").asBoolean, "id" to account.get("id").asInt,
                    "payedBy" to mapOf("paymentMethod" to account.get("paymentMethod")),
                    "pays" to mapOf("inscriptions" to account.getAsJsonArray("products").map {
                        mapOf("of" to mapOf("product" to mapOf("name" to it.asString)))
                    }),
                    "status" to account.str("status").uppercase())
            })
        }
        post("forma-pagamento/alterar") { call ->
            val wallet = walletOf(call) ?: return@post Backend.status(404)
            val account = account(wallet, call.body.get("accountId").asString) ?: return@post Backend.status(404)
            val card = wallet.list("cards").firstOrNull { it.str("id") == call.body.get("creditCardId").asString }
                ?: return@post Backend.status(404)
            if (accepted(account).none { it.str("description") == card.str("bandeira") }) {
                return@post refuse("Este produto não aceita cartão ${card.str("bandeira")}. Escolha outro cartão.")
            }
            account.add("paymentMethod", obj("id" to card.str("id"), "__typename" to "CreditCard"))
            Backend.json(mapOf("data" to mapOf("changePaymentMethodToCreditCard" to true)))
        }
        post("forma-pagamento/cadastrar/debitoAutomatico") { call ->
            val wallet = walletOf(call) ?: return@post Backend.status(404)
            val body = call.body
            val account = account(wallet, body.get("accountId").asString) ?: return@post refuse("Produto não encontrado.")
            val bank = accepted(account).firstOrNull { it.str("id") == body.get("paymentMethodId").asString && it.str("__typename") == "BankDebit" }
                ?: return@post refuse("Este produto não aceita débito automático neste banco.")
            if (body.get("debitDay").asInt !in 1..31) return@post refuse("Dia de débito inválido.")
            if (body.get("cpf") == null && body.get("cnpj") == null) return@post refuse("Informe o CPF ou CNPJ do titular.")
            val id = nextId()
            wallet.getAsJsonArray("bankAccounts").add(obj("id" to id, "bankId" to bank.str("id"), "bankName" to bank.str("description"),
                "bankDigit" to "", "branchNumber" to body.get("branchNumber").asString, "accountNumber" to body.get("accountNumber").asString,
                "accountDigit" to body.get("accountDigit").asString, "description" to "Débito automático",
                "debitDay" to body.get("debitDay").asInt, "holder" to (body.get("cpf") ?: body.get("cnpj")).asString))
            account.add("paymentMethod", obj("id" to "$id", "__typename" to "BankDebit"))
            Backend.json(mapOf("result" to mapOf("success" to true)))
        }
        post("forma-pagamento/alterar/debitoAutomatico") { call ->
            val wallet = walletOf(call) ?: return@post Backend.status(404)
            val account = account(wallet, call.body.get("accountId").asString) ?: return@post Backend.status(404)
            val bankAccount = wallet.list("bankAccounts").firstOrNull { it.str("id") == call.body.get("bankDebitId").asString }
                ?: return@post refuse("Conta para débito não encontrada.")
            account.add("paymentMethod", obj("id" to bankAccount.str("id"), "__typename" to "BankDebit"))
            Backend.json(mapOf("result" to mapOf("success" to true)))
        }
        get("forma-pagamento/paymentMethodsFor/{id}") { call ->
            val wallet = walletByAccount(call.params[0]) ?: return@get Backend.status(404)
            Backend.json(mapOf("data" to mapOf("paymentMethodsFor" to accepted(account(wallet, call.params[0])!!))))
        }
    }

    /** The bank confirms a Pix charge as paid (what the payer's bank app would do): the debt is settled. */
    fun payPix(quittanceId: Long) = synchronized(Backend) {
        val pix = allPix().first { it.get("quittanceId").asLong == quittanceId }
        val wallet = walletByAccount(pix.str("account"))!!
        pix.addProperty("status", "PAID")
        wallet.list("debts").firstOrNull { it.str("idAccount") == pix.str("account") }?.let { settle(wallet, it, "Pix", 1) }
    }

    /** Settles a debt: its months become paid, the account leaves debt, its boletos close, and the payment is recorded. */
    private fun settle(wallet: JsonObject, debt: JsonObject, method: String, installments: Int): JsonObject {
        val value = debtValue(wallet, debt)
        val accountId = debt.str("idAccount")
        wallet.list("statements").filter { s -> debt.getAsJsonArray("statements").any { it.asString == s.str("id") } }.forEach {
            it.getAsJsonArray("entries").add(obj("data" to day.format(Date()), "descricao" to "Pagamento - $method", "tipo" to "P",
                "valor" to money(paidOf(it) - total(it))))
            it.addProperty("status", "Pago")
        }
        wallet.getAsJsonArray("debts").remove(debt)
        wallet.getAsJsonArray("boletos").removeAll { it.asJsonObject.str("account") == accountId }
        account(wallet, accountId)?.addProperty("status", "Adimplente")
        val payment = obj("id" to nextId(), "account" to accountId, "valor" to value, "metodo" to method,
            "parcelas" to installments, "data" to day.format(Date()))
        wallet.getAsJsonArray("payments").add(payment)
        return payment
    }

    /** Installment options for a value: 1 up to the seeded maximum, each installment at least the seeded minimum. */
    private fun installments(value: Double): List<Pair<Int, BigDecimal>> {
        val rule = section().getAsJsonObject("installments")
        return (1..rule.get("max").asInt).map { it to money(value).divide(BigDecimal(it), 2, RoundingMode.HALF_UP) }
            .filter { it.first == 1 || it.second.toDouble() >= rule.get("minValue").asDouble }
    }

    private fun pixStatus(pix: JsonObject): Map<String, Any?> {
        val expired = pix.has("expiration") && pixTime.parse(pix.str("expiration"))!!.before(Date())
        return mapOf("id" to pix.str("quittanceId"), "statusQuittance" to if (expired && pix.str("status") == "CREATED") "EXPIRED" else pix.str("status"),
            "statusPayment" to if (pix.str("status") == "PAID") "PAID" else "CREATED",
            "expiration" to pix.get("expiration")?.asString, "paymentCode" to pix.get("code")?.asString)
    }

    private fun boleto(call: Backend.Call, boleto: JsonObject) = mapOf(
        "codigoBarras" to boleto.str("codigoBarras"), "produtos" to boleto.get("produtos"),
        "url" to call.request.requestUrl!!.resolve("/boleto/${boleto.str("id")}").toString(),
        "valor" to boleto.get("valor").asDouble, "vencimento" to boleto.str("vencimento"), "publico" to boleto.str("publico"))

    private fun cardJson(card: JsonObject) = mapOf("bandeira" to card.str("bandeira"),
        "dataExpiracao" to card.str("dataExpiracao"), "id" to card.get("id").asInt, "numero" to card.str("numero"))

    private fun bankAccountJson(it: JsonObject) = mapOf("accountDigit" to it.str("accountDigit"), "accountNumber" to it.str("accountNumber"),
        "bankDigit" to it.str("bankDigit"), "bankName" to it.str("bankName"), "branchNumber" to it.str("branchNumber"),
        "description" to it.str("description"), "id" to it.get("id").asInt)

    private fun methodLabel(account: JsonObject) = when (account.getAsJsonObject("paymentMethod").str("__typename")) {
        "CreditCard" -> "Cartão"
        "BankDebit" -> "Débito Conta Corrente"
        else -> "Boleto"
    }

    /** The methods an account accepts, from the seeded card brands and banks. */
    private fun accepted(account: JsonObject): List<JsonObject> {
        val ids = account.getAsJsonArray("accepts").map { it.asString }
        return (section().list("cardBrands") + section().list("banks")).filter { it.str("id") in ids }
    }

    private fun statementsOf(wallet: JsonObject, accountId: String) = wallet.list("statements").filter { it.str("account") == accountId }
    /** A month's bill: its charges and credits; payments (tipo "P") are what was paid of it. */
    private fun total(statement: JsonObject) = statement.list("entries").filter { it.str("tipo") != "P" }.sumOf { money(it.get("valor").asDouble) }.toDouble()
    private fun paidOf(statement: JsonObject) = statement.list("entries").filter { it.str("tipo") == "P" }.sumOf { money(it.get("valor").asDouble) }.negate().toDouble()
    private fun debtValue(wallet: JsonObject, debt: JsonObject) = debt.getAsJsonArray("statements")
        .map { id -> wallet.list("statements").first { it.str("id") == id.asString } }
        .sumOf { money(total(it) - paidOf(it)) }
    private fun monthKey(month: String) = month.split("/").let { it[1] + it[0] }
    private fun money(value: Double): BigDecimal = BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP)
    private fun daysFromNow(days: Int): Date = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }.time

    private fun refuse(message: String) =
        Backend.json(mapOf("msg" to message, "status" to 400, "timeStamp" to System.currentTimeMillis()), 400)

    private fun nextId(): Long = section().get("nextId").asLong.also { section().addProperty("nextId", it + 1) }
    private fun section() = Backend.section("payments")
    private fun wallets() = section().getAsJsonObject("users").entrySet().map { it.value.asJsonObject }
    private fun walletOf(call: Backend.Call) = Backend.user(call)?.let { section().getAsJsonObject("users").getAsJsonObject(it.str("idtPerson")) }
    private fun walletByAccount(accountId: String) = wallets().firstOrNull { account(it, accountId) != null }
    private fun account(wallet: JsonObject, accountId: String) = wallet.list("accounts").firstOrNull { it.str("id") == accountId }
    private fun allPix() = wallets().flatMap { it.list("pix") }

    private fun JsonObject.list(name: String) = getAsJsonArray(name).map { it.asJsonObject }
    private fun JsonObject.str(name: String): String = get(name).asString
    private fun obj(vararg fields: Pair<String, Any?>): JsonObject = Backend.gson.toJsonTree(mapOf(*fields)).asJsonObject

    /** Every endpoint here answers only requests that carry an API token issued by POST oauth/token. */
    private fun post(path: String, handler: (Backend.Call) -> MockResponse) = guarded("POST", path, handler)
    private fun get(path: String, handler: (Backend.Call) -> MockResponse) = guarded("GET", path, handler)
    private fun guarded(method: String, path: String, handler: (Backend.Call) -> MockResponse) =
        Backend.route(method, path) { call -> if (Backend.authorized(call) || path.startsWith("boleto")) handler(call) else Backend.status(401) }
}
