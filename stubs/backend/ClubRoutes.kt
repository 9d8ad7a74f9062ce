/*
 * Stand-in for the coupon club endpoints of the app's REST API (clubeuol/...): partners, categories,
 * campaigns, coupons, places and banners come from the "club" section of seed.json; each person's
 * favourite partners ("favorites") and generated coupons ("generated") are kept there by idtPerson.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import java.text.Normalizer

/**
 * Answers the coupon club routes registered in register() from Backend.state, which is read afresh
 * on each call through Backend.section("club"), so the favourites and generated coupons that
 * handlers add persist until the next Backend.start() reseeds the state. Each coupon is joined
 * with its partner, place and category by linear lookups in couponJson, and page() slices the
 * resulting lists by offset and row count. Most handlers answer 404 when the person, partner or
 * coupon they name is not seeded. Handlers run one at a time under the Backend lock taken in
 * dispatch.
 */
object ClubRoutes : Routes {
    private const val DAY = 24 * 60 * 60 * 1000L

    private fun club() = Backend.section("club")
    private fun list(name: String) = club().getAsJsonArray(name).map { it.asJsonObject }
    private fun JsonObject.int(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asInt
    private fun JsonObject.str(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString

    private fun partner(id: Int?) = list("partners").firstOrNull { it.int("idtPartner") == id }
    private fun place(id: Int?) = list("places").firstOrNull { it.int("idtPlace") == id }
    private fun category(id: Int?) = list("categories").firstOrNull { it.int("idtCategory") == id }
    private fun coupon(id: Int?) = list("coupons").firstOrNull { it.int("idtCoupon") == id }
    private fun person(id: String?) = Backend.users().firstOrNull { it.get("idtPerson").asString == id }

    /** Lower case without accents, so "Sao" finds "São". */
    private fun norm(s: String?) =
        Normalizer.normalize(s ?: "", Normalizer.Form.NFD).replace(Regex("\\p{M}"), "").lowercase()

    private fun favorites(idtPerson: String): JsonArray =
        club().getAsJsonObject("favorites").getAsJsonArray(idtPerson)
            ?: JsonArray().also { club().getAsJsonObject("favorites").add(idtPerson, it) }

    private fun isFavorite(idtPerson: String?, idtPartner: Int?) =
        idtPerson != null && favorites(idtPerson).any { it.asInt == idtPartner }

    /** Six card sizes; the app shows the sixth. Served from the backend's own host. */
    private fun images(call: Backend.Call, name: String) = JsonArray().apply {
        val url = call.request.requestUrl!!
        listOf(80 to 80, 160 to 160, 320 to 180, 480 to 270, 640 to 360, 800 to 450).forEach { (w, h) ->
            add(JsonObject().apply {
                addProperty("height", h)
                addProperty("url", "${url.scheme()}://${url.host()}:${url.port()}/clubeuol/img/$name-${w}x$h.png")
                addProperty("width", w)
            })
        }
    }

    private fun categoryJson(c: JsonObject?): JsonElement = c?.let {
        JsonObject().apply {
            add("desCategory", it.get("desCategory"))
            add("desCategoryNormalized", it.get("desCategoryNormalized"))
            add("idtCategory", it.get("idtCategory"))
        }
    } ?: JsonNull.INSTANCE

    /** A coupon as the app reads it (CouponResult), with the address of its place, if any. */
    private fun couponJson(call: Backend.Call, c: JsonObject, idtPerson: String?): JsonObject {
        val p = partner(c.int("idtPartner"))!!
        val pl = place(c.int("idtPlace"))
        return JsonObject().apply {
            add("idtCoupon", c.get("idtCoupon"))
            add("idtPartner", c.get("idtPartner"))
            add("desTitle", c.get("desTitle"))
            add("category", categoryJson(category(p.int("idtCategory"))))
            addProperty("namCampaignNormalized", c.str("namCampaignNormalized"))
            add("namPartner", p.get("namPartner"))
            add("namPartnerNormalized", p.get("namPartnerNormalized"))
            listOf("namBranchNormalized", "desAddress", "numAddress", "desDistrict", "desCity").forEach {
                addProperty(it, pl?.str(it))
            }
            addProperty("favorite", isFavorite(idtPerson, p.int("idtPartner")))
            add("indModality", c.get("indModality"))
            add("imagesCard", images(call, p.str("namPartnerNormalized")!!))
            add("profiles", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("couponCode", c.str("couponCode"))
                    addProperty("desClientType", "Clube")
                    addProperty("discount", c.str("discount"))
                    addProperty("idtClientType", 1824)
                    addProperty("indPriority", 1)
                    addProperty("offer", c.str("offer"))
                    addProperty("vip", false)
                })
            })
        }
    }

    private fun page(call: Backend.Call, coupons: List<JsonObject>, offset: Int, rows: Int, idtPerson: String?) =
        JsonObject().apply {
            addProperty("currentPage", if (rows > 0) offset / rows + 1 else 1)
            addProperty("maxPerPage", rows)
            addProperty("maxResults", rows)
            addProperty("offset", offset)
            add("results", JsonArray().apply {
                coupons.drop(offset.coerceAtLeast(0)).take(rows).forEach { add(couponJson(call, it, idtPerson)) }
            })
            addProperty("total", coupons.size)
        }

    /** Newest first, as the news listing shows them. */
    private fun newest() = list("coupons").sortedByDescending { it.int("idtCoupon") }

    private fun byCategory(desCategory: String?) = newest().filter {
        desCategory == "pra-voce" || desCategory == "todas" ||
            category(partner(it.int("idtPartner"))?.int("idtCategory"))?.str("desCategoryNormalized") == desCategory
    }

    private fun byIds(ids: String?) = ids.orEmpty().split(",").mapNotNull { it.trim().toIntOrNull() }.mapNotNull { coupon(it) }

    /** Whether the coupon's partner, title, category or place (district, city) holds the term. */
    private fun matches(c: JsonObject, term: String): Boolean {
        val p = partner(c.int("idtPartner"))
        val pl = place(c.int("idtPlace"))
        return listOf(p?.str("namPartner"), c.str("desTitle"), category(p?.int("idtCategory"))?.str("desCategory"),
            pl?.str("desDistrict"), pl?.str("desCity")).any { norm(it).contains(term) }
    }

    private fun partnerJson(call: Backend.Call, p: JsonObject, idtPerson: String?) = JsonObject().apply {
        listOf("idtPartner", "desUrlSite", "desDetachPhrase", "desEnterpriseDescription", "namPartnerNormalized",
            "nickName", "namPartner").forEach { add(it, p.get(it)) }
        addProperty("favorite", isFavorite(idtPerson, p.int("idtPartner")))
    }

    private fun generate(call: Backend.Call): MockResponse {
        val idtPerson = call.params[0]
        if (person(idtPerson) == null) return Backend.status(404)
        val c = coupon(call.query("idtCoupon")?.toIntOrNull()) ?: return Backend.status(404)
        val p = partner(c.int("idtPartner"))!!
        val generated = club().getAsJsonObject("generated")
        val mine = generated.getAsJsonArray(idtPerson) ?: JsonArray().also { generated.add(idtPerson, it) }
        val serial = generated.entrySet().sumOf { it.value.asJsonArray.size() } + 1
        val now = System.currentTimeMillis()
        val generateCode = call.query("generateCode") == "true"
        // A barcode coupon gets a new 13-digit code; a web coupon a new code under the offer's prefix,
        // if the offer works with codes (otherwise the partner's site is used without one).
        val barCode = if (generateCode) "789" + (idtPerson.toLong() * 1_000_000 + serial).toString().padStart(10, '0') else null
        val couponCode = if (!generateCode) c.str("couponCode")?.let { "$it-$idtPerson${serial.toString().padStart(4, '0')}" } else null
        mine.add(JsonObject().apply {
            add("idtCoupon", c.get("idtCoupon"))
            addProperty("barCode", barCode)
            addProperty("couponCode", couponCode)
            addProperty("namBranch", call.query("namBranch"))
            addProperty("indChannel", call.query("indChannel"))
            addProperty("createdAt", now)
        })
        return Backend.json(JsonObject().apply {
            addProperty("barCode", barCode)
            addProperty("couponCode", couponCode)
            addProperty("createdAt", now)
            add("desObservation", c.get("desObservation"))
            add("desOffer", c.get("desTitle"))
            addProperty("expiredAt", now + 30 * DAY)
            addProperty("format", if (barCode != null) "CODE_128" else "TEXT")
            add("imagesCard", images(call, p.str("namPartnerNormalized")!!))
            add("indModality", c.get("indModality"))
            add("nickName", p.get("nickName"))
        })
    }

    override fun register() {
        Backend.route("GET", "clubeuol/coupon/news") { call ->
            val rows = call.query("numRows")?.toIntOrNull() ?: 30
            val page = call.query("page")?.toIntOrNull() ?: 1
            val idtPerson = call.query("idtPerson")
            if (person(idtPerson) == null) return@route Backend.status(404)
            Backend.json(page(call, newest(), (page - 1) * rows, rows, idtPerson))
        }

        Backend.route("GET", "clubeuol/banner") { _ -> Backend.json(club().getAsJsonArray("banners")) }

        Backend.route("GET", "clubeuol/category/menu/{idtPerson}") { call ->
            if (person(call.params[0]) == null) return@route Backend.status(404)
            Backend.json(JsonObject().apply {
                add("campaigns", JsonArray().apply {
                    list("campaigns").forEach { camp ->
                        val p = partner(camp.int("idtPartner"))!!
                        val images = images(call, camp.str("namCampaignNormalized")!!)
                        add(JsonObject().apply {
                            add("bannerImages", images); add("cardImages", images); add("cardPrioridadeImages", images)
                            addProperty("desTitleNormalized", camp.str("namCampaignNormalized"))
                            addProperty("flgToAllUsers", true)
                            add("idtCampaign", camp.get("idtCampaign"))
                            add("namCampaign", camp.get("namCampaign"))
                            add("namCampaignNormalized", camp.get("namCampaignNormalized"))
                            add("namPartnerNormalized", p.get("namPartnerNormalized"))
                        })
                    }
                })
                add("categories", JsonArray().apply { list("categories").forEach { add(categoryJson(it)) } })
            })
        }

        // Either the coupons of a category, paged by offset, or the coupons whose ids are listed.
        Backend.route("GET", "clubeuol/coupon/find") { call ->
            val ids = call.query("idtsExhibition")
            if (ids != null) {
                val found = byIds(ids)
                return@route if (found.isEmpty()) Backend.status(404) else Backend.json(page(call, found, 0, found.size, null))
            }
            val offset = call.query("offset")?.toIntOrNull() ?: 0
            val rows = call.query("numRows")?.toIntOrNull() ?: 30
            Backend.json(page(call, byCategory(call.query("desCategory")), offset, rows, null))
        }

        Backend.route("GET", "clubeuol/coupon/findCoupons") { call ->
            Backend.json(JsonArray().apply { byIds(call.query("idtsExhibition")).forEach { add(couponJson(call, it, null)) } })
        }

        Backend.route("GET", "clubeuol/partner/coupon") { call ->
            val p = list("partners").firstOrNull { it.str("namPartnerNormalized") == call.query("namPartner") }
                ?: return@route Backend.status(404)
            val campaign = call.query("namCampaign").orEmpty()
            val own = list("coupons").filter { it.int("idtPartner") == p.int("idtPartner") }
            // The rules of the partner's web and printed offers, those of the campaign first.
            fun rules(modality: String) = own.filter { it.str("indModality") == modality }
                .sortedBy { if (it.str("namCampaignNormalized").orEmpty() == campaign) 0 else 1 }
                .firstOrNull()?.let { JsonObject().apply { add("url", it.get("desObservation")) } }
            Backend.json(JsonObject().apply {
                add("partner", partnerJson(call, p, null))
                add("couponOnline", rules("H") ?: JsonNull.INSTANCE)
                add("couponPrinted", rules("I") ?: JsonNull.INSTANCE)
            })
        }

        // The partner's coupons, those used at a place (with its address) first.
        Backend.route("GET", "clubeuol/coupon/findByPartner/{idPartner}") { call ->
            val p = partner(call.params[0].toIntOrNull()) ?: return@route Backend.status(404)
            val idtPerson = call.query("idtPerson")
            Backend.json(JsonArray().apply {
                list("coupons").filter { it.int("idtPartner") == p.int("idtPartner") }
                    .sortedWith(compareBy({ if (it.has("idtPlace")) 0 else 1 }, { it.int("idtCoupon") }))
                    .forEach { add(couponJson(call, it, idtPerson)) }
            })
        }

        Backend.route("GET", "clubeuol/coupon/favoritePartners") { call ->
            val idtPerson = call.query("idtPerson")
            if (person(idtPerson) == null) return@route Backend.status(404)
            val rows = call.query("numRows")?.toIntOrNull() ?: 99
            val page = call.query("page")?.toIntOrNull() ?: 1
            val mine = favorites(idtPerson!!).mapNotNull { partner(it.asInt) }
            Backend.json(JsonObject().apply {
                addProperty("currentPage", page)
                addProperty("maxPerPage", rows)
                addProperty("maxResults", rows)
                add("results", JsonArray().apply {
                    mine.drop((page - 1) * rows).take(rows).forEach { p ->
                        add(JsonObject().apply {
                            add("idtPartner", p.get("idtPartner"))
                            add("namPartner", p.get("namPartner"))
                            add("desDetachPhrase", p.get("desDetachPhrase"))
                            add("imagesCard", images(call, p.str("namPartnerNormalized")!!))
                        })
                    }
                })
                addProperty("total", mine.size)
            })
        }

        // "A" adds the partner to the person's favourites, "I" removes it.
        Backend.route("POST", "clubeuol/userFavorite/save/{idtPerson}") { call ->
            val idtPerson = call.params[0]
            if (person(idtPerson) == null) return@route Backend.status(404)
            val idtPartner = partner(call.query("idtPartner")?.toIntOrNull())?.int("idtPartner")
                ?: return@route Backend.status(404)
            val mine = favorites(idtPerson)
            when (call.query("indStatus")) {
                "A" -> if (mine.none { it.asInt == idtPartner }) mine.add(idtPartner)
                "I" -> mine.firstOrNull { it.asInt == idtPartner }?.let { mine.remove(it) }
                else -> return@route Backend.status(400)
            }
            Backend.json(true)
        }

        // Suggestions: the cities that hold the term or have a place of a matching coupon, and one
        // discount per matching partner.
        Backend.route("GET", "clubeuol/search/autoComplete") { call ->
            val term = norm(call.query("term")).trim()
            val found = if (term.isEmpty()) emptyList() else list("coupons").filter { matches(it, term) }
            val cities = (list("places").map { it.str("desCity")!! }.filter { norm(it).contains(term) && term.isNotEmpty() } +
                found.mapNotNull { place(it.int("idtPlace"))?.str("desCity") }).distinct()
            val discounts = found.distinctBy { it.int("idtPartner") }.map { c ->
                val p = partner(c.int("idtPartner"))!!
                JsonObject().apply {
                    add("desTitle", c.get("desTitle"))
                    add("partner", JsonObject().apply {
                        listOf("idtPartner", "namPartner", "namPartnerNormalized").forEach { add(it, p.get(it)) }
                    })
                    add("campaign", JsonNull.INSTANCE)
                    add("indCouponType", c.get("indModality"))
                    add("category", categoryJson(category(p.int("idtCategory"))))
                }
            }
            Backend.json(JsonObject().apply {
                add("discounts", JsonObject().apply {
                    add("results", JsonArray().apply { discounts.forEach { add(it) } })
                    addProperty("count", discounts.size)
                })
                add("cities", JsonObject().apply {
                    addProperty("count", cities.size)
                    add("results", JsonArray().apply { cities.forEach { add(JsonObject().apply { addProperty("desTitle", it) }) } })
                })
            })
        }

        Backend.route("GET", "clubeuol/search") { call ->
            val term = norm(call.query("term")).trim()
            val found = if (term.isEmpty()) emptyList() else newest().filter { matches(it, term) }
            Backend.json(JsonObject().apply {
                add("discounts", JsonObject().apply {
                    add("results", JsonArray().apply { found.forEach { add(couponJson(call, it, null)) } })
                    addProperty("total", found.size)
                })
            })
        }

        // generatedCoupon sends indModality and asks for a code; registerWebCoupon sends namBranch.
        Backend.route("POST", "clubeuol/coupon/generate/{idtPerson}") { call -> generate(call) }
    }
}
