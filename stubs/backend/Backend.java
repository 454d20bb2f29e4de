/*
 * Stand-in for the app's SOAP web service (webservice.asmx), which can't be had here: a small
 * server on 127.0.0.1 that answers each operation in the shape its op reads, over in-memory data.
 * What the app can only read (companies, ads, the latest version, a first member) comes from
 * seed.txt. Verify codes that the service would send by SMS are kept here and printed.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;

public class Backend {
    static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    static final int OK = 0, FAILED = 10001, ILLEGAL_ACCESS = 10098, LOGIN_REJECTED = 10020;

    /** A record: field name to value, in the order the fields were set. */
    static class Row extends LinkedHashMap<String, Object> {
        Row with(String key, Object value) {
            put(key, value);
            return this;
        }

        String s(String key) {
            Object v = get(key);
            return v == null ? null : v.toString();
        }

        int i(String key) {
            Object v = get(key);
            return v == null || v.toString().isEmpty() ? 0 : Integer.parseInt(v.toString());
        }
    }

    /** One reply child: a text, a row, a list of rows or of texts. */
    static class Reply {
        final List<Object> values = new ArrayList<Object>();

        Reply(Object... values) {
            for (Object v : values)
                this.values.add(v);
        }
    }

    private final HttpServer server;
    final Map<String, Row> companies = new LinkedHashMap<String, Row>();
    final List<Row> members = new ArrayList<Row>();
    final Map<String, Integer> tokens = new HashMap<String, Integer>();
    final Map<String, String> verifyCodes = new HashMap<String, String>();
    final Map<String, Boolean> verifiedMobiles = new HashMap<String, Boolean>();
    final List<Row> notes = new ArrayList<Row>();
    final List<Row> ads = new ArrayList<Row>();
    Row latestVersion = new Row();
    private final Random random = new Random();

    public Backend(int port) throws IOException {
        seed();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The verify code last sent to this mobile, as the SMS would carry it. */
    public synchronized String verifyCode(String mobile) {
        return verifyCodes.get(mobile);
    }

    public static void main(String[] args) throws IOException {
        Backend b = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8055);
        System.out.println("service at " + b.baseUrl() + "webservice.asmx");
    }

    private void seed() throws IOException {
        InputStream in = Backend.class.getResourceAsStream("seed.txt");
        BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        for (String line; (line = r.readLine()) != null;) {
            if (line.isEmpty() || line.startsWith("#"))
                continue;
            String[] f = line.split("\\|", -1);
            if (f[0].equals("company"))
                companies.put(f[1], new Row().with("Code", f[1]).with("Name", f[2]));
            else if (f[0].equals("member"))
                addMember(f[1], f[2], f[3], f[4]);
            else if (f[0].equals("ad"))
                ads.add(new Row().with("CompCode", f[1]).with("Type", f[2]).with("PicUrl", f[3])
                        .with("GoUrl", f[4]).with("Description", f[5]));
            else if (f[0].equals("version"))
                latestVersion = new Row().with("Version", f[1]).with("VersionName", f[1]).with("Description", f[2]);
        }
        r.close();
    }

    Row addMember(String mobile, String password, String name, String compCode) {
        Row m = new Row().with("ID", members.size() + 1).with("Name", name).with("Sign", null).with("Sex", null)
                .with("MobileNo", mobile).with("CreateDate", now()).with("CompCode", compCode)
                .with("SmallPicture", null).with("LargePicture", null).with("Password", password);
        members.add(m);
        return m;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    Row member(int id) {
        return id > 0 && id <= members.size() ? members.get(id - 1) : null;
    }

    Row memberByMobile(String mobile) {
        for (Row m : members)
            if (m.s("MobileNo").equals(mobile))
                return m;
        return null;
    }

    /** What the app sees of a member: everything but the password, with the company's name. */
    Row memberRow(Row m) {
        Row r = new Row();
        for (Map.Entry<String, Object> e : m.entrySet())
            if (!e.getKey().equals("Password"))
                r.put(e.getKey(), e.getValue());
        Row company = companies.get(m.s("CompCode"));
        r.put("CompName", company == null ? null : company.s("Name"));
        return r;
    }

    // ---- HTTP and SOAP

    private void handle(HttpExchange x) throws IOException {
        byte[] body;
        String type = "text/xml; charset=utf-8";
        try {
            if ("POST".equals(x.getRequestMethod()) && x.getRequestURI().getPath().endsWith(".asmx")) {
                Node envelope = Node.parse(x.getRequestBody());
                Node header = envelope.child("Header");
                Node auth = header == null ? null : header.child("AuthenticationSoapHeader");
                Node call = envelope.child("Body").children.get(0);
                Reply reply;
                synchronized (this) {
                    reply = call(call.name, call, auth == null ? null : auth.text("Token"));
                }
                body = write(call.name, reply).getBytes(StandardCharsets.UTF_8);
                x.sendResponseHeaders(200, body.length);
            } else {
                body = file(x.getRequestURI().getPath().substring(1));
                if (body == null) {
                    x.sendResponseHeaders(404, -1);
                    x.close();
                    return;
                }
                type = "application/octet-stream";
                x.sendResponseHeaders(200, body.length);
            }
            x.getResponseHeaders().set("Content-Type", type);
            OutputStream out = x.getResponseBody();
            out.write(body);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            x.sendResponseHeaders(500, -1);
            x.close();
        }
    }

    byte[] file(String path) throws IOException {
        InputStream in = Backend.class.getResourceAsStream(path);
        return in == null ? null : in.readAllBytes();
    }

    /** The member that the token was issued to, or 0. */
    int caller(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? 0 : id;
    }

    Reply call(String op, Node p, String token) {
        switch (op) {
        case "Login": {
            Node info = p.child("loginInfo");
            String code = info.text("UserCode");
            Row m = memberByMobile(code);
            if (m == null && code != null && code.matches("\\d{1,9}"))
                m = member(Integer.parseInt(code));
            if (m == null || !m.s("Password").equals(info.text("Password")))
                return new Reply(LOGIN_REJECTED);
            String t = UUID.randomUUID().toString();
            tokens.put(t, m.i("ID"));
            return new Reply(OK, memberRow(m), t);
        }
        case "GetMemberByMobile": {
            Row m = memberByMobile(p.text("mobileNo"));
            return m == null ? new Reply(OK) : new Reply(OK, memberRow(m));
        }
        case "AskMobileVerifyCode": {
            String code = String.format("%06d", random.nextInt(1000000));
            verifyCodes.put(p.text("mobileNo"), code);
            verifiedMobiles.remove(p.text("mobileNo"));
            System.out.println("verify code for " + p.text("mobileNo") + ": " + code);
            return new Reply(OK);
        }
        case "CheckMobileVerifyCode": {
            String code = verifyCodes.get(p.text("mobileNo"));
            if (code == null || !code.equals(p.text("verifyCode")))
                return new Reply(FAILED);
            verifiedMobiles.put(p.text("mobileNo"), true);
            return new Reply(OK);
        }
        case "Register": {
            Node info = p.child("info");
            String mobile = info.text("MobileNo");
            if (!verifiedMobiles.containsKey(mobile) || memberByMobile(mobile) != null
                    || !companies.containsKey(info.text("CompCode")) || empty(info.text("Password"))
                    || empty(info.text("Name")))
                return new Reply(FAILED);
            addMember(mobile, info.text("Password"), info.text("Name"), info.text("CompCode"));
            verifiedMobiles.remove(mobile);
            return new Reply(OK);
        }
        case "ForgotPassword": {
            Row m = memberByMobile(p.text("mobileNo"));
            if (m == null || verifiedMobiles.remove(p.text("mobileNo")) == null || empty(p.text("password")))
                return new Reply(FAILED);
            m.put("Password", p.text("password"));
            return new Reply(OK);
        }
        case "GetCompanyInfo": {
            Row c = companies.get(p.text("code"));
            return c == null ? new Reply(OK) : new Reply(OK, c);
        }
        case "CheckNewVersion":
            if (newer(latestVersion.s("Version"), p.text("type")))
                return new Reply(OK, latestVersion);
            return new Reply(FAILED, new Row());
        }
        int me = caller(token);
        if (me == 0)
            return new Reply(ILLEGAL_ACCESS);
        return memberCall(op, p, me);
    }

    /** Operations that need a signed-in member, me. */
    Reply memberCall(String op, Node p, int me) {
        switch (op) {
        case "ChangePassword":
            if (p.integer("memberId") != me || empty(p.text("password")))
                return new Reply(ILLEGAL_ACCESS);
            member(me).put("Password", p.text("password"));
            return new Reply(OK);
        case "SaveNote": {
            Node info = p.child("info");
            Row note = null;
            for (Row n : notes)
                if (n.i("ID") == info.integer("ID") || n.i("MemberId") == me && n.i("GroupId") == info.integer("GroupId")
                        && n.s("TxDate").equals(info.text("TxDate")))
                    note = n;
            if (note == null) {
                note = new Row().with("ID", notes.size() + 1).with("MemberId", me).with("GroupId", info.integer("GroupId"))
                        .with("TxDate", info.text("TxDate")).with("CreateDate", now());
                notes.add(note);
            } else if (note.i("MemberId") != me)
                return new Reply(ILLEGAL_ACCESS);
            note.with("Result", info.text("Result")).with("Summary", info.text("Summary"))
                    .with("Acknowledgement", info.text("Acknowledgement"));
            return new Reply(OK);
        }
        case "GetNoteDateByMonth": {
            if (p.integer("memberId") != me)
                return new Reply(ILLEGAL_ACCESS);
            String month = String.format("%04d-%02d", p.integer("year"), p.integer("month"));
            TreeSet<String> dates = new TreeSet<String>();
            for (Row n : notes)
                if (n.i("MemberId") == p.integer("memberId") && n.s("TxDate").startsWith(month))
                    dates.add(n.s("TxDate"));
            return new Reply(OK, new ArrayList<String>(dates));
        }
        case "GetAdPicture": {
            List<Row> list = new ArrayList<Row>();
            for (Row ad : ads)
                if (ad.s("CompCode").equals(p.text("compCode")) && ad.s("Type").equals(p.text("type")))
                    list.add(ad);
            return new Reply(OK, list);
        }
        case "GetNewCount": {
            if (p.integer("memberId") != me)
                return new Reply(ILLEGAL_ACCESS);
            Row counts = new Row();
            for (String k : new String[] { "NewNoteCount", "NewReplyCount", "NewFriendCount", "NewPostCount",
                    "NewTotalInfoCount", "NewInfoNewsCount", "NewInfoBulletinCount", "NewInfoActivityCount",
                    "NewInfoPeopleCount" })
                counts.put(k, 0);
            return new Reply(OK, counts);
        }
        default:
            return new Reply(FAILED);
        }
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** Whether version a is above version b, part by part. */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = (b == null ? "0" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length ? Integer.parseInt(x[i]) : 0, v = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (u != v)
                return u > v;
        }
        return false;
    }

    // ---- reply XML: compact, untyped, empty values left out

    static String write(String op, Reply reply) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"")
                .append(ENV).append("\" xmlns:xsi=\"").append(XSI).append("\"><soap:Body><").append(op)
                .append("Response xmlns=\"http://www.devname.example/\">");
        for (int i = 0; i < reply.values.size(); i++)
            value(sb, i == 0 ? op + "Result" : "v" + i, reply.values.get(i));
        return sb.append("</").append(op).append("Response></soap:Body></soap:Envelope>").toString();
    }

    @SuppressWarnings("unchecked")
    static void value(StringBuilder sb, String name, Object v) {
        if (v instanceof Map) {
            sb.append('<').append(name).append('>');
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet())
                if (e.getValue() != null && !e.getValue().toString().isEmpty())
                    value(sb, e.getKey(), e.getValue());
            sb.append("</").append(name).append('>');
        } else if (v instanceof List) {
            sb.append('<').append(name).append('>');
            for (Object o : (List<Object>) v)
                value(sb, o instanceof Map ? "row" : "string", o);
            sb.append("</").append(name).append('>');
        } else {
            sb.append('<').append(name).append('>').append(escape(v.toString())).append("</").append(name).append('>');
        }
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** An element of the request: its name, text and child elements. */
    static class Node {
        String name;
        StringBuilder text = new StringBuilder();
        boolean nil;
        List<Node> children = new ArrayList<Node>();

        static Node parse(InputStream in) throws Exception {
            XmlPullParser p = new KXmlParser();
            p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            p.setInput(in, "UTF-8");
            p.nextTag();
            return read(p);
        }

        private static Node read(XmlPullParser p) throws Exception {
            Node n = new Node();
            n.name = p.getName();
            n.nil = "true".equals(p.getAttributeValue(XSI, "nil")) || "true".equals(p.getAttributeValue(XSI, "null"));
            int event;
            while ((event = p.next()) != XmlPullParser.END_TAG) {
                if (event == XmlPullParser.START_TAG)
                    n.children.add(read(p));
                else if (event == XmlPullParser.TEXT)
                    n.text.append(p.getText());
            }
            return n;
        }

        /** The child of that name, any case; null if there is none. */
        Node child(String name) {
            for (Node c : children)
                if (c.name.equalsIgnoreCase(name))
                    return c;
            return null;
        }

        String text(String name) {
            Node c = child(name);
            return c == null || c.nil ? null : c.text.toString();
        }

        int integer(String name) {
            String t = text(name);
            return empty(t) ? 0 : Integer.parseInt(t.trim());
        }
    }
}
