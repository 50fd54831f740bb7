// Stand-in for the company's API server (the real one can't be had): a small HTTP server on 127.0.0.1 that
// does the real work of each endpoint the app's Retrofit interfaces call, with its state in memory,
// seeded from stubs/server/api-seed.json. Run alone: see README.
package stubs.api

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import kotlin.random.Random

class ApiServer(seedFile: File = File(System.getProperty("dcu.api.seed", "stubs/server/api-seed.json")), port: Int = 0) {
    private val gson = Gson()
    private val seed = JsonParser().parse(seedFile.readText()).asJsonObject
    private val users = seed["installers"].asJsonArray.map { it.asJsonObject["user"].asJsonObject }
    val dataLoggers = linkedMapOf<String, JsonObject>().apply {
        seed["data_loggers"].asJsonArray.forEach { put(it.asJsonObject["serial"].asString, it.asJsonObject) }
    }
    val documents = mutableMapOf<String, JsonObject>()
    val files = mutableMapOf<String, ByteArray>()
    private val codes = mutableMapOf<String, String>()
    private val tokens = mutableMapOf<String, Int>()
    private val apiKeys = mutableMapOf<String, Int>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val baseUrl get() = "http://127.0.0.1:${server.address.port}/app/"

    /** An outage for tests: every request gets this HTTP status, or its connection dropped when -1. */
    @Volatile
    var outage: Int? = null

    /** With an outage, the body answered instead of the JSON error (say a proxy's HTML page). */
    @Volatile
    var outagePage: String? = null

    /** The one-time codes "sent" by SMS: printed to the log and kept for whoever reads it. */
    val sentCodes get() = codes.toMap()

    init {
        for (kind in listOf("digital", "mbus")) {
            val info = seed["firmware"].asJsonObject[kind].asJsonObject
            files[info["file_name"].asString] = Random(info["file_name"].asString.hashCode()).nextBytes(info["size"].asInt)
        }
        server.createContext("/") { exchange ->
            try {
                val status = outage
                if (status == -1) exchange.close()
                else if (status != null) outagePage?.let { replyBytes(exchange, it.toByteArray(), status, "text/html") }
                    ?: reply(exchange, status, error(1, "outage"))
                else synchronized(this) { route(exchange) }
            } catch (e: Exception) {
                e.printStackTrace()
                reply(exchange, 500, error(1, "internal error"))
            }
        }
    }

    fun start() = apply { server.start(); println("API stand-in listening on $baseUrl") }

    private fun route(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/app/")
        val method = ex.requestMethod
        val parts = path.split('/')
        when {
            method == "POST" && path == "auth/login" -> login(ex)
            method == "POST" && path == "auth/validate-login" -> validateLogin(ex)
            method == "GET" && path.startsWith("files/") -> files[parts[1]]?.let { replyBytes(ex, it) } ?: reply(ex, 404, error(1, "file not found"))
            else -> {
                val userId = authorize(ex) ?: return reply(ex, 401, error(1, "Unauthenticated."))
                when {
                    method == "GET" && path == "data-loggers" -> reply(ex, 200, ok(JsonArray().apply {
                        dataLoggers.values.filter { it["owner"].asInt == userId }.forEach { add(summary(it)) }
                    }))
                    method == "PUT" && path == "data-loggers" -> upsertDataLogger(ex, userId)
                    method == "GET" && path == "configure-users" -> reply(ex, 200, ok(seed["configure_users"]))
                    method == "GET" && path == "terminal-addresses" ->
                        reply(ex, 200, ok(JsonObject().apply { add("terminal_addresses", seed["terminal_addresses"]) }))
                    method == "GET" && path == "ntp-servers" -> reply(ex, 200, ok(seed["ntp_servers"]))
                    method == "PUT" && path == "valve" -> valve(ex, userId)
                    method == "PUT" && path == "water-meters" -> upsertWaterMeter(ex, userId)
                    method == "DELETE" && parts[0] == "water-meters" -> deleteWaterMeter(ex, userId, parts[1])
                    method == "GET" && parts[0] == "firmware" && parts.size == 3 -> firmware(ex, parts[1], parts[2])
                    parts[0] == "data-loggers" && parts.size >= 2 -> {
                        val logger = owned(ex, userId, parts[1]) ?: return
                        when {
                            method == "GET" && parts.size == 2 -> reply(ex, 200, ok(detail(logger)))
                            method == "PUT" && parts.getOrNull(2) == "location" -> {
                                val body = JsonParser().parse(body(ex)).asJsonObject
                                logger.addProperty("latitude", body["latitude"].asString)
                                logger.addProperty("longitude", body["longitude"].asString)
                                reply(ex, 200, error(0, "location saved"))
                            }
                            parts.getOrNull(2) == "installation-documents" -> document(ex, logger)
                            else -> reply(ex, 404, error(1, "not found"))
                        }
                    }
                    else -> reply(ex, 404, error(1, "not found"))
                }
            }
        }
    }

    private fun login(ex: HttpExchange) {
        val credential = form(ex)["credential"]?.firstOrNull().orEmpty()
        val user = userBy(credential) ?: return reply(ex, 200, error(1, "No installer with this mobile number or national code."))
        val code = (10000 + Random.nextInt(90000)).toString()
        codes[credential] = code
        println("SMS to ${user["mobile"].asString}: login code $code")
        reply(ex, 200, error(0, "The login code was sent."))
    }

    private fun validateLogin(ex: HttpExchange) {
        val form = form(ex)
        val credential = form["credential"]?.firstOrNull().orEmpty()
        val user = userBy(credential)
        if (user == null || codes[credential] == null || codes[credential] != form["code"]?.firstOrNull())
            return reply(ex, 200, error(1, "The login code is not valid.", JsonObject()))
        codes.remove(credential)
        val token = UUID.randomUUID().toString()
        val apiKey = UUID.randomUUID().toString()
        tokens[token] = user["id"].asInt
        apiKeys[apiKey] = user["id"].asInt
        reply(ex, 200, ok(JsonObject().apply {
            addProperty("access_token", token)
            addProperty("api_key", apiKey)
            add("user", user)
        }))
    }

    private fun userBy(credential: String) =
        users.firstOrNull { credential.isNotEmpty() && (it["mobile"].asString == credential || it["national_code"].asString == credential) }

    /** The bearer token must be one this server issued; so must the apikey where the app sends one. */
    private fun authorize(ex: HttpExchange): Int? {
        val user = tokens[ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")] ?: return null
        val apiKey = ex.requestHeaders.getFirst("apikey") ?: return user
        return user.takeIf { apiKeys[apiKey] == user }
    }

    private fun owned(ex: HttpExchange, userId: Int, serial: String): JsonObject? {
        val logger = dataLoggers[serial]
        if (logger == null) reply(ex, 404, error(1, "This data logger is not registered."))
        else if (logger["owner"].asInt != userId) reply(ex, 403, error(1, "This data logger belongs to another installer."))
        else return logger
        return null
    }

    private fun summary(logger: JsonObject) = JsonObject().apply {
        for (key in listOf("title", "serial", "data_logger_type_id", "software_version", "hardware_version")) add(key, logger[key])
        addProperty("water_meters_count", logger["water_meters"].asJsonArray.size())
    }

    private fun detail(logger: JsonObject) = logger.deepCopy().apply { remove("owner"); remove("water_meters") }

    private fun upsertDataLogger(ex: HttpExchange, userId: Int) {
        val form = form(ex)
        val serial = form["serial"]?.firstOrNull().orEmpty()
        val existing = dataLoggers[serial]
        if (serial.isEmpty()) return reply(ex, 422, error(1, "The serial is required."))
        if (existing != null && existing["owner"].asInt != userId)
            return reply(ex, 403, error(1, "This data logger belongs to another installer."))
        val logger = existing ?: JsonObject().apply {
            addProperty("owner", userId); addProperty("latitude", ""); addProperty("longitude", ""); add("water_meters", JsonArray())
        }
        for (key in listOf("serial", "title", "software_version", "hardware_version", "apn", "protocol", "check_request",
            "send_data_to_server_time", "check_meter_alarm")) logger.addProperty(key, form[key]?.firstOrNull().orEmpty())
        logger.addProperty("data_logger_type_id", form["data_logger_type_id"]?.firstOrNull()?.toIntOrNull() ?: 0)
        val ip = form["ip"]?.firstOrNull().orEmpty()
        val port = form["port"]?.firstOrNull().orEmpty()
        logger.add("terminal_address", seed["terminal_addresses"].asJsonArray.map { it.asJsonObject }
            .firstOrNull { it["address"].asString == ip && it["port"].asString == port }
            ?: JsonObject().apply { addProperty("title", ip); addProperty("address", ip); addProperty("port", port) })
        val picked = form["secondary_users[]"].orEmpty().mapNotNull { it.toIntOrNull() }
        logger.add("secondary_users", JsonArray().apply {
            seed["configure_users"].asJsonArray.filter { it.asJsonObject["id"].asInt in picked }.forEach { add(it) }
        })
        dataLoggers[serial] = logger
        reply(ex, 200, ok(detail(logger), if (existing == null) "The data logger was registered." else "The data logger was updated."))
    }

    private fun upsertWaterMeter(ex: HttpExchange, userId: Int) {
        val body = JsonParser().parse(body(ex)).asJsonObject
        val logger = owned(ex, userId, body["data_logger_serial"]?.asString.orEmpty()) ?: return
        val meters = logger["water_meters"].asJsonArray
        meters.removeAll { it.asJsonObject["serial"].asString == body["serial"].asString }
        meters.add(body.deepCopy().apply { remove("data_logger_serial") })
        reply(ex, 200, error(0, "The water meter was saved."))
    }

    private fun deleteWaterMeter(ex: HttpExchange, userId: Int, serial: String) {
        val logger = owned(ex, userId, query(ex)["data_logger_serial"]?.firstOrNull().orEmpty()) ?: return
        if (!logger["water_meters"].asJsonArray.removeAll { it.asJsonObject["serial"].asString == serial })
            return reply(ex, 404, error(1, "This water meter is not on the data logger."))
        reply(ex, 200, error(0, "The water meter was deleted."))
    }

    private fun valve(ex: HttpExchange, userId: Int) {
        val form = form(ex).mapValues { it.value.first() }
        val logger = owned(ex, userId, form["data_logger_serial"].orEmpty()) ?: return
        val valve = gson.toJsonTree(form).asJsonObject.apply { addProperty("id", 1) }
        logger.add("valve", valve)
        reply(ex, 200, ok(valve))
    }

    private fun firmware(ex: HttpExchange, kind: String, what: String) {
        val info = seed["firmware"].asJsonObject[kind]?.asJsonObject ?: return reply(ex, 404, error(1, "not found"))
        when (what) {
            "version" -> reply(ex, 200, ok(JsonObject().apply { add("file_name", info["file_name"]); add("version", info["version"]) }))
            "file" -> reply(ex, 200, ok(JsonObject().apply { addProperty("url", "${baseUrl}files/${info["file_name"].asString}") }))
            else -> reply(ex, 404, error(1, "not found"))
        }
    }

    private fun document(ex: HttpExchange, logger: JsonObject) {
        val serial = logger["serial"].asString
        if (ex.requestMethod == "POST") {
            val doc = JsonObject()
            for ((name, value) in multipart(ex)) {
                val (fileName, bytes) = value
                if (fileName == null) {
                    val text = String(bytes)
                    if (name == "apn" || name == "description") doc.addProperty(name, text) else doc.addProperty(name, text.toIntOrNull())
                } else {
                    val stored = "$serial-$name-${files.size}.jpg"
                    files[stored] = bytes
                    doc.addProperty(name, "${baseUrl}files/$stored")
                }
            }
            documents[serial] = doc
        }
        val message = if (ex.requestMethod == "POST") "The installation document was saved." else null
        reply(ex, 200, ok(JsonObject().apply { add("installation_document", documents[serial]) }, message))
    }

    private fun ok(data: JsonElement?, message: String? = null) = JsonObject().apply {
        addProperty("error", 0); add("data", data); add("messages", JsonArray().apply { message?.let { add(it) } })
    }

    private fun error(code: Int, message: String, data: JsonElement = JsonArray()) = JsonObject().apply {
        addProperty("error", code); add("data", data); add("messages", JsonArray().apply { add(message) })
    }

    private fun body(ex: HttpExchange) = ex.requestBody.readBytes().toString(Charsets.UTF_8)

    private fun decode(text: String) = text.split('&').filter { it.isNotEmpty() }.map {
        val (k, v) = (it.split('=', limit = 2) + "").let { p -> p[0] to p[1] }
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }.groupBy({ it.first }, { it.second })

    private fun form(ex: HttpExchange) = decode(body(ex))
    private fun query(ex: HttpExchange) = decode(ex.requestURI.rawQuery.orEmpty())

    /** Each part of a multipart/form-data body: its name to (file name or null, bytes). */
    private fun multipart(ex: HttpExchange): Map<String, Pair<String?, ByteArray>> {
        val boundary = ("--" + ex.requestHeaders.getFirst("Content-Type").substringAfter("boundary=")).toByteArray()
        val data = ex.requestBody.readBytes()
        val result = mutableMapOf<String, Pair<String?, ByteArray>>()
        var start = indexOf(data, boundary, 0)
        while (start >= 0) {
            val headerStart = start + boundary.size + 2
            val next = indexOf(data, boundary, headerStart)
            if (next < 0) break
            val headerEnd = indexOf(data, "\r\n\r\n".toByteArray(), headerStart)
            val headers = String(data, headerStart, headerEnd - headerStart)
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
            val fileName = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
            if (name != null) result[name] = fileName to data.copyOfRange(headerEnd + 4, next - 2)
            start = next
        }
        return result
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        for (i in from..data.size - pattern.size) {
            if ((pattern.indices).all { data[i + it] == pattern[it] }) return i
        }
        return -1
    }

    private fun reply(ex: HttpExchange, status: Int, body: JsonObject) =
        replyBytes(ex, gson.toJson(body).toByteArray(), status, "application/json")

    private fun replyBytes(ex: HttpExchange, bytes: ByteArray, status: Int = 200, type: String = "application/octet-stream") {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            ApiServer(port = args.firstOrNull()?.toInt() ?: 8080).start()
        }
    }
}
