/*
 * Stand-in for the app's backend, token service and world-time service, for tests and local runs.
 *
 * Http: the request/response plumbing of the stand-in (query, form, JSON and multipart parsing,
 * JSON answers, API errors in the app's HBErrorResult shape {message, errorCode, description}).
 */
package com.talvinor.healthbuy.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Http {
    private Http() {
    }

    /** One incoming request, already read. */
    static final class Req {
        final String method;
        final String path;          // decoded path, e.g. /rest/v1.0/food/12
        final String rawQuery;      // may be null
        final Map<String, String> query;
        final Map<String, List<String>> headers;
        final byte[] body;
        Map<String, String> vars = new LinkedHashMap<>();

        Req(String method, String path, String rawQuery, Map<String, List<String>> headers, byte[] body) {
            this.method = method.toUpperCase(Locale.ROOT);
            this.path = path;
            this.rawQuery = rawQuery;
            this.query = parseForm(rawQuery);
            this.headers = headers;
            this.body = body == null ? new byte[0] : body;
        }

        String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        List<String> headerValues(String name) {
            List<String> out = new ArrayList<>();
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name)) out.addAll(e.getValue());
            }
            return out;
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        boolean looksJson() {
            String t = text().trim();
            return t.startsWith("{") || t.startsWith("[");
        }

        /** The body as JSON; a JsonNull for an empty body; 400 for a broken one. */
        JsonElement json() {
            String t = text().trim();
            if (t.isEmpty()) return com.google.gson.JsonNull.INSTANCE;
            try {
                return JsonParser.parseString(t);
            } catch (RuntimeException e) {
                throw new ApiError(400, "InvalidRequest", "body is not JSON");
            }
        }

        JsonObject jsonObject() {
            JsonElement e = json();
            if (e.isJsonObject()) return e.getAsJsonObject();
            if (e.isJsonNull()) return new JsonObject();
            throw new ApiError(400, "InvalidRequest", "body must be a JSON object");
        }

        Map<String, String> form() {
            return parseForm(text());
        }

        String q(String name) {
            return query.get(name);
        }

        int qInt(String name, int def) {
            String v = query.get(name);
            if (v == null || v.isBlank()) return def;
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "InvalidRequest", "bad number for " + name);
            }
        }

        double qDouble(String name, double def) {
            String v = query.get(name);
            if (v == null || v.isBlank()) return def;
            try {
                return Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "InvalidRequest", "bad number for " + name);
            }
        }

        Boolean qBool(String name) {
            String v = query.get(name);
            if (v == null || v.isBlank()) return null;
            return v.trim().equalsIgnoreCase("true") || v.trim().equals("1");
        }

        String var(String name) {
            return vars.get(name);
        }

        int varInt(String name) {
            try {
                return Integer.parseInt(vars.get(name));
            } catch (NumberFormatException e) {
                throw new ApiError(404, "NotFound", "no such " + name + ": " + vars.get(name));
            }
        }

        /** Parts of a multipart/form-data body (empty list when the body is not multipart). */
        List<Part> parts() {
            String ct = header("Content-Type");
            List<Part> out = new ArrayList<>();
            if (ct == null) return out;
            String boundary = null;
            for (String p : ct.split(";")) {
                p = p.trim();
                if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                    boundary = p.substring(9).trim();
                    if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1) {
                        boundary = boundary.substring(1, boundary.length() - 1);
                    }
                }
            }
            if (boundary == null) return out;
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start = skipCrlf(start);
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int end = next;
                if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
                byte[] chunk = java.util.Arrays.copyOfRange(body, start, Math.max(start, end));
                int sep = indexOf(chunk, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
                if (sep >= 0) {
                    String head = new String(chunk, 0, sep, StandardCharsets.UTF_8);
                    Part part = new Part();
                    part.data = java.util.Arrays.copyOfRange(chunk, sep + 4, chunk.length);
                    for (String line : head.split("\r\n")) {
                        String lower = line.toLowerCase(Locale.ROOT);
                        if (lower.startsWith("content-disposition:")) {
                            part.name = attr(line, "name");
                            part.filename = attr(line, "filename");
                        } else if (lower.startsWith("content-type:")) {
                            part.contentType = line.substring(line.indexOf(':') + 1).trim();
                        }
                    }
                    out.add(part);
                }
                pos = next;
            }
            return out;
        }

        private int skipCrlf(int i) {
            if (i + 1 < body.length && body[i] == '\r' && body[i + 1] == '\n') return i + 2;
            return i;
        }
    }

    static final class Part {
        String name;
        String filename;
        String contentType;
        byte[] data;
    }

    /** One answer. */
    static final class Res {
        int status;
        String contentType = "application/json; charset=utf-8";
        byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Res(int status, byte[] body) {
            this.status = status;
            this.body = body;
        }

        static Res empty(int status) {
            return new Res(status, null);
        }

        static Res text(int status, String contentType, String text) {
            Res r = new Res(status, text.getBytes(StandardCharsets.UTF_8));
            r.contentType = contentType;
            return r;
        }

        Res header(String k, String v) {
            headers.put(k, v);
            return this;
        }
    }

    /** An error answer; the body follows the app's HBErrorResult (message, errorCode, description). */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }

        JsonObject body() {
            JsonObject o = new JsonObject();
            o.addProperty("message", getMessage() == null ? code : getMessage());
            o.addProperty("errorCode", code);
            o.addProperty("description", getMessage() == null ? code : getMessage());
            o.addProperty("status", status);
            return o;
        }
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            k = URLDecoder.decode(k, StandardCharsets.UTF_8);
            v = URLDecoder.decode(v, StandardCharsets.UTF_8);
            out.putIfAbsent(k, v);
        }
        return out;
    }

    static String attr(String line, String name) {
        String lower = line.toLowerCase(Locale.ROOT);
        int i = 0;
        while ((i = lower.indexOf(name + "=", i)) >= 0) {
            char before = i == 0 ? ' ' : lower.charAt(i - 1);
            if (before == ' ' || before == ';') {
                int s = i + name.length() + 1;
                if (s < line.length() && line.charAt(s) == '"') {
                    int e = line.indexOf('"', s + 1);
                    return line.substring(s + 1, e < 0 ? line.length() : e);
                }
                int e = line.indexOf(';', s);
                return line.substring(s, e < 0 ? line.length() : e).trim();
            }
            i += name.length();
        }
        return null;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
