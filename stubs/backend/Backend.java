/*
 * Stand-in for the app's SOAP web service (webservice.asmx), which can't be had here: a small
 * server on 127.0.0.1 that answers each operation in the shape its op reads, over in-memory data.
 * What the app can only read (companies, a first member, ads, news, meetings, forum sections, the
 * latest version) comes from seed.txt. Verify codes that the service would send by SMS are kept
 * here and printed. Pictures posted to any other path are kept and served back by GET.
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
    public static class Row extends LinkedHashMap<String, Object> {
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
    public final Map<String, Row> companies = new LinkedHashMap<String, Row>();
    public final List<Row> members = new ArrayList<Row>();
    public final Map<String, Integer> tokens = new HashMap<String, Integer>();
    public final Map<String, String> verifyCodes = new HashMap<String, String>();
    public final Map<String, Boolean> verifiedMobiles = new HashMap<String, Boolean>();
    public final List<Row> notes = new ArrayList<Row>();
    public final List<Row> details = new ArrayList<Row>();
    public final List<Row> groups = new ArrayList<Row>();
    public final List<Row> groupMembers = new ArrayList<Row>();
    public final List<Row> replies = new ArrayList<Row>();
    public final List<Row> praises = new ArrayList<Row>();
    /** What each member has seen: "n" notes, "r" replies and "p" praise, as kind + member + ":" + id. */
    final java.util.Set<String> seen = new java.util.HashSet<String>();
    final List<Row> infos = new ArrayList<Row>();
    final List<Row> meetings = new ArrayList<Row>();
    public final List<Row> evoked = new ArrayList<Row>();
    public final List<Row> feedbacks = new ArrayList<Row>();
    public final List<Row> suggestions = new ArrayList<Row>();
    /** Signed devices by udid, with their last position. */
    public final Map<String, Row> devices = new HashMap<String, Row>();
    public final List<Row> payOrders = new ArrayList<Row>();
    public final List<Row> posts = new ArrayList<Row>();
    public final List<Row> postReplies = new ArrayList<Row>();
    public final List<Row> postPraises = new ArrayList<Row>();
    final List<Row> forumSections = new ArrayList<Row>();
    public final List<Row> friends = new ArrayList<Row>();
    /** Which companies each member belongs to: MemberId, CompCode. */
    public final List<Row> memberships = new ArrayList<Row>();
    public final List<Row> notifies = new ArrayList<Row>();
    /** Uploaded pictures by path. */
    final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
    public final Map<Integer, Row> objectives = new HashMap<Integer, Row>();
    private int nextId = 1;
    public final List<Row> ads = new ArrayList<Row>();
    public Row latestVersion = new Row();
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
            else if (f[0].equals("info"))
                infos.add(new Row().with("ID", nextId++).with("CompCode", f[1]).with("InfoType", f[2])
                        .with("CreateDate", f[3]).with("Content", f[4]));
            else if (f[0].equals("meeting"))
                meetings.add(new Row().with("ID", nextId++).with("CompCode", f[1]).with("GroupName", f[2])
                        .with("TxDate", f[3]).with("Subject", f[4]).with("Attendance", f[5]).with("Content", f[6]));
            else if (f[0].equals("section"))
                forumSections.add(new Row().with("ID", f[1]).with("Name", f[2]));
            else if (f[0].equals("version"))
                latestVersion = new Row().with("Version", f[1]).with("VersionName", f[1]).with("Description", f[2]);
        }
        r.close();
    }

    public Row addMember(String mobile, String password, String name, String compCode) {
        Row m = new Row().with("ID", members.size() + 1).with("Name", name).with("Sign", null).with("Sex", null)
                .with("MobileNo", mobile).with("CreateDate", now()).with("CompCode", compCode)
                .with("SmallPicture", null).with("LargePicture", null).with("Password", password);
        members.add(m);
        memberships.add(new Row().with("MemberId", m.i("ID")).with("CompCode", compCode));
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

    /** A group of the company with its members, as CreateGroup makes it; the creator is always in. */
    public synchronized Row createGroup(String compCode, String name, int createBy, List<Integer> memberIds) {
        Row g = new Row().with("ID", nextId++).with("CompCode", compCode).with("Name", name).with("Sign", null)
                .with("SmallPicture", null).with("LargePicture", null).with("CreateBy", createBy).with("CreateDate", now())
                .with("LastShareBy", null).with("LastShareDate", null);
        groups.add(g);
        addToGroup(g.i("ID"), createBy);
        for (int id : memberIds)
            addToGroup(g.i("ID"), id);
        return g;
    }

    /** Adds the member to the group unless already in; false if the member is unknown or in. */
    boolean addToGroup(int groupId, int memberId) {
        if (member(memberId) == null || groupMember(groupId, memberId) != null)
            return false;
        groupMembers.add(new Row().with("GroupId", groupId).with("MemberId", memberId).with("IsTop", false)
                .with("IsDefault", false).with("JoinDate", now()));
        return true;
    }

    /** Tells the member of a friend (301, 302) or group (401 added, 402 removed, 409 deleted) change. */
    void notify(int memberId, int bizType, String description) {
        notifies.add(new Row().with("ID", nextId++).with("MemberId", memberId).with("BizType", bizType)
                .with("Description", description).with("CreateDate", now()));
    }

    /** Makes the two members friends of each other, as an agreed request does. */
    public synchronized void makeFriends(int a, int b) {
        for (int[] pair : new int[][] { { a, b }, { b, a } }) {
            Row f = friend(pair[0], pair[1]);
            if (f == null)
                friends.add(f = new Row().with("ID", nextId++).with("HostId", pair[0]).with("FriendId", pair[1])
                        .with("Greetings", null).with("CreateDate", now()));
            f.put("Status", 2);
        }
    }

    Row membership(int memberId, String compCode) {
        for (Row ms : memberships)
            if (ms.i("MemberId") == memberId && ms.s("CompCode").equals(compCode))
                return ms;
        return null;
    }

    Row post(int id) {
        return byId(posts, id);
    }

    /** Posts of the company that others wrote and the member has not seen. */
    int newPosts(int me, String compCode) {
        int count = 0;
        for (Row p : posts)
            if (p.s("CompCode").equals(compCode) && p.i("MemberId") != me && !seen.contains("s" + me + ":" + p.i("ID")))
                count++;
        return count;
    }

    /** Items of the info type (0: any) in the company that the member has not opened. */
    int newInfos(int me, String compCode, int type) {
        int count = 0;
        for (Row info : infos)
            if (info.s("CompCode").equals(compCode) && (type == 0 || info.i("InfoType") == type)
                    && !seen.contains("i" + me + ":" + info.i("ID")))
                count++;
        return count;
    }

    /** Whether the seeded meeting belongs to the group: the group of its name in its company. */
    boolean meetingOf(Row meeting, Row group) {
        return group.s("CompCode").equals(meeting.s("CompCode")) && group.s("Name").equals(meeting.s("GroupName"));
    }

    Row byId(List<Row> rows, int id) {
        for (Row r : rows)
            if (r.i("ID") == id)
                return r;
        return null;
    }

    Row friend(int hostId, int friendId) {
        for (Row f : friends)
            if (f.i("HostId") == hostId && f.i("FriendId") == friendId)
                return f;
        return null;
    }

    /** What the app sees of a member in lists: ID, Name, Sign and picture. */
    Row memberBrief(Row m) {
        return new Row().with("ID", m.i("ID")).with("Name", m.s("Name")).with("Sign", m.s("Sign"))
                .with("SmallPicture", m.s("SmallPicture"));
    }

    /** The member ids of an IntegerList parameter. */
    static List<Integer> ids(Node list) {
        List<Integer> ids = new ArrayList<Integer>();
        for (Node c : list.children)
            ids.add(Integer.parseInt(c.text.toString().trim()));
        return ids;
    }

    Row group(int id) {
        return byId(groups, id);
    }

    Row groupMember(int groupId, int memberId) {
        for (Row gm : groupMembers)
            if (gm.i("GroupId") == groupId && gm.i("MemberId") == memberId)
                return gm;
        return null;
    }

    /** What a member sees of a group: its fields, its creator's name and size, and the member's own flags. */
    Row groupRow(Row g, int me) {
        Row r = new Row();
        r.putAll(g);
        int count = 0;
        for (Row gm : groupMembers)
            if (gm.i("GroupId") == g.i("ID"))
                count++;
        r.put("MemberCount", count);
        r.put("CreateByName", member(g.i("CreateBy")).s("Name"));
        Row mine = groupMember(g.i("ID"), me);
        r.put("IsTop", mine != null && (Boolean) mine.get("IsTop"));
        r.put("IsDefault", mine != null && (Boolean) mine.get("IsDefault"));
        r.put("NewNoteCount", newNotes(me, g.i("ID"), null).size());
        r.put("NewReplyCount", newReplies(me, g.i("ID"), null, replies).size());
        r.put("NewPraiseCount", newReplies(me, g.i("ID"), null, praises).size());
        return r;
    }

    /** Whether the group is one of the company's (any company when compCode is null). */
    boolean inCompany(int groupId, String compCode) {
        return compCode == null || group(groupId) != null && group(groupId).s("CompCode").equals(compCode);
    }

    /** Notes that others shared to the member's groups and that the member has not seen. */
    List<Row> newNotes(int me, int groupId, String compCode) {
        List<Row> list = new ArrayList<Row>();
        for (Row n : notes)
            if ((Boolean) n.get("IsShared") && n.i("MemberId") != me && groupMember(n.i("GroupId"), me) != null
                    && (groupId == 0 || n.i("GroupId") == groupId) && inCompany(n.i("GroupId"), compCode)
                    && !seen.contains("n" + me + ":" + n.i("ID")))
                list.add(n);
        return list;
    }

    /** Replies (or praise) by others on the member's notes or to the member, not yet seen. */
    List<Row> newReplies(int me, int groupId, String compCode, List<Row> from) {
        String kind = from == praises ? "p" : "r";
        List<Row> list = new ArrayList<Row>();
        for (Row r : from) {
            Row n = noteById(r.i("NoteId"));
            if (r.i("MemberId") != me && (n.i("MemberId") == me || r.i("ReplyTo") == me)
                    && (groupId == 0 || n.i("GroupId") == groupId) && inCompany(n.i("GroupId"), compCode)
                    && !seen.contains(kind + me + ":" + r.i("ID")))
                list.add(r);
        }
        return list;
    }

    /** What the app sees of a reply: its fields and how many replies answer it. */
    Row replyRow(Row reply, List<Row> all) {
        Row r = new Row();
        r.putAll(reply);
        int count = 0;
        for (Row other : all)
            if (other.i("ReplyId") == reply.i("ID"))
                count++;
        return r.with("ReplyCount", count);
    }

    List<Row> repliesOf(String key, int id, List<Row> all) {
        List<Row> list = new ArrayList<Row>();
        for (Row r : all)
            if (r.i(key) == id)
                list.add(replyRow(r, all));
        return list;
    }

    List<Row> praisesOf(String key, int id, List<Row> all) {
        List<Row> list = new ArrayList<Row>();
        for (Row p : all)
            if (p.i(key) == id) {
                Row m = member(p.i("MemberId"));
                list.add(new Row().with("MemberId", p.i("MemberId")).with("Name", m.s("Name"))
                        .with("SmallPicture", m.s("SmallPicture")));
            }
        return list;
    }

    /** Adds the member's praise of the note or post (key NoteId or PostId) once, or cancels it. */
    Reply praise(boolean add, List<Row> all, String key, int id, int me) {
        Row praise = null;
        for (Row p : all)
            if (p.i(key) == id && p.i("MemberId") == me)
                praise = p;
        if (add && praise == null)
            all.add(new Row().with("ID", nextId++).with(key, id).with("MemberId", me).with("CreateDate", now()));
        else if (!add)
            all.remove(praise);
        return new Reply(OK);
    }

    /** Keeps the member's reply to the note or post (key NoteId or PostId) that the info names. */
    Reply reply(Node info, List<Row> all, String key, int me) {
        if (empty(info.text("Content")))
            return new Reply(FAILED);
        Row reply = fill(new Row().with("ID", nextId++).with(key, info.integer(key)).with("MemberId", me)
                .with("Name", member(me).s("Name")), info, "Content", "ReplyId", "ReplyTo", "ReplyToName")
                .with("CreateDate", now());
        all.add(reply);
        return new Reply(OK, reply.i("ID"));
    }

    /** Deletes the member's own reply. */
    Reply deleteReply(List<Row> all, int id, int me) {
        for (Row r : all)
            if (r.i("ID") == id && r.i("MemberId") == me) {
                all.remove(r);
                return new Reply(OK);
            }
        return new Reply(ILLEGAL_ACCESS);
    }

    /** The page of the list that the query's PageIndex and PageSize ask for. */
    static List<Row> page(List<Row> list, Node query) {
        int size = query.integer("PageSize") > 0 ? query.integer("PageSize") : list.size();
        int from = Math.max(query.integer("PageIndex") - 1, 0) * size;
        return new ArrayList<Row>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }

    Row note(int memberId, int groupId, String txDate) {
        for (Row n : notes)
            if (n.i("MemberId") == memberId && n.i("GroupId") == groupId && n.s("TxDate").equals(txDate))
                return n;
        return null;
    }

    Row noteById(int id) {
        return byId(notes, id);
    }

    Row newNote(int memberId, int groupId, String txDate) {
        Row n = new Row().with("ID", nextId++).with("MemberId", memberId).with("GroupId", groupId).with("TxDate", txDate)
                .with("Result", null).with("Summary", null).with("Acknowledgement", null).with("Status", 0)
                .with("IsShared", false).with("ShareDate", null).with("CreateDate", now());
        notes.add(n);
        return n;
    }

    static final String[] DETAIL_FIELDS = { "Type", "NoteTime", "NoteLevel", "Description", "Status", "AlarmId",
            "AlarmBefore" };

    /** Writes the detail fields of the request into the row. */
    static Row fill(Row row, Node from, String... fields) {
        for (String f : fields)
            row.put(f, from.text(f));
        return row;
    }

    Row addDetail(int noteId, Node from) {
        Row d = fill(new Row().with("ID", nextId++).with("NoteId", noteId), from, DETAIL_FIELDS);
        details.add(d);
        return d;
    }

    /** A new detail of the note with the fields of the given one. */
    Row copyDetail(Row detail, int noteId) {
        Row copy = new Row();
        copy.putAll(detail);
        details.add(copy.with("ID", nextId++).with("NoteId", noteId));
        return copy;
    }

    Row detail(int id) {
        return byId(details, id);
    }

    /** The details of one type of a note, by time. */
    List<Row> detailsOf(int noteId, int type) {
        List<Row> list = new ArrayList<Row>();
        for (Row d : details)
            if (d.i("NoteId") == noteId && (type == 0 || d.i("Type") == type))
                list.add(d);
        list.sort((a, b) -> a.s("NoteTime").compareTo(b.s("NoteTime")));
        return list;
    }

    /** The note is the member's own, else it is no business of theirs. */
    boolean owns(int me, Row note) {
        return note != null && note.i("MemberId") == me;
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
            } else if ("POST".equals(x.getRequestMethod())) {
                body = upload(x.getRequestHeaders().getFirst("Content-Type"), x.getRequestBody().readAllBytes())
                        .getBytes(StandardCharsets.UTF_8);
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

    /**
     * Keeps the "fileUpload" part of a multipart upload and answers "large;small" paths, both of
     * the same picture.
     */
    synchronized String upload(String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int part = text.indexOf("name=\"fileUpload\"");
        int start = text.indexOf("\r\n\r\n", part) + 4, end = text.indexOf("\r\n" + boundary, start);
        byte[] picture = java.util.Arrays.copyOfRange(body, start, end);
        String path = "upload/" + nextId++;
        uploads.put(path + ".jpg", picture);
        uploads.put(path + "_s.jpg", picture);
        return path + ".jpg;" + path + "_s.jpg";
    }

    byte[] file(String path) throws IOException {
        synchronized (this) {
            if (uploads.containsKey(path))
                return uploads.get(path);
        }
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
        case "CheckNewVersion": {
            Row version = new Row();
            version.putAll(latestVersion);
            return new Reply(OK, version.with("HasNewVersion", newer(latestVersion.s("Version"), p.text("type"))));
        }
        case "SignDevice": {
            Node info = p.child("info");
            if (empty(info.text("Udid")))
                return new Reply(FAILED);
            Row device = devices.computeIfAbsent(info.text("Udid"), u -> new Row().with("Udid", u));
            fill(device, info, "DeviceModel", "OSVersion", "RegistrationId", "Version").with("UpdateTime", now());
            if (caller(token) > 0)
                device.put("MemberId", caller(token));
            return new Reply(OK);
        }
        case "UpdateLocation": {
            if (empty(p.text("udid")))
                return new Reply(FAILED);
            Row device = devices.computeIfAbsent(p.text("udid"), u -> new Row().with("Udid", u));
            device.with("Longitude", Double.parseDouble(p.text("longitude"))).with("Latitude", Double.parseDouble(p.text("latitude")))
                    .with("UpdateTime", now());
            return new Reply(OK);
        }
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
            Row note = info.integer("ID") > 0 ? noteById(info.integer("ID"))
                    : note(me, info.integer("GroupId"), info.text("TxDate"));
            if (note == null && info.integer("ID") == 0)
                note = newNote(me, info.integer("GroupId"), info.text("TxDate"));
            if (!owns(me, note))
                return new Reply(ILLEGAL_ACCESS);
            fill(note, info, "Result", "Summary", "Acknowledgement");
            return new Reply(OK);
        }
        case "GetNoteMaster": {
            Row note = note(me, p.integer("groupId"), p.text("txDate"));
            return note == null ? new Reply(OK) : new Reply(OK, note);
        }
        case "GetNoteDetailList": {
            Row note = note(me, p.integer("groupId"), p.text("txDate"));
            return new Reply(OK, note == null ? new ArrayList<Row>() : detailsOf(note.i("ID"), p.integer("type")));
        }
        case "GetNoteDetailById": {
            Row d = detail(p.integer("id"));
            return d == null || !owns(me, noteById(d.i("NoteId"))) ? new Reply(FAILED, new Row()) : new Reply(OK, d);
        }
        case "SaveNewNoteDetail": {
            Node info = p.child("note");
            Row note = note(me, info.integer("GroupId"), info.text("TxDate"));
            if (note == null)
                note = newNote(me, info.integer("GroupId"), info.text("TxDate"));
            return new Reply(OK, addDetail(note.i("ID"), p.child("detail")).i("ID"));
        }
        case "AddNoteDetail": {
            Node info = p.child("info");
            if (!owns(me, noteById(info.integer("NoteId"))))
                return new Reply(ILLEGAL_ACCESS);
            return new Reply(OK, addDetail(info.integer("NoteId"), info).i("ID"));
        }
        case "UpdateNoteDetail": {
            Node info = p.child("info");
            Row d = detail(info.integer("ID"));
            if (d == null || !owns(me, noteById(d.i("NoteId"))))
                return new Reply(ILLEGAL_ACCESS);
            fill(d, info, DETAIL_FIELDS);
            return new Reply(OK);
        }
        case "DeleteNoteDetail": {
            Row d = detail(p.integer("id"));
            if (d == null || !owns(me, noteById(d.i("NoteId"))))
                return new Reply(ILLEGAL_ACCESS);
            details.remove(d);
            return new Reply(OK);
        }
        case "ShareNote": {
            Row note = noteById(p.integer("noteId"));
            if (!owns(me, note) || group(note.i("GroupId")) == null)
                return new Reply(ILLEGAL_ACCESS);
            boolean share = Boolean.parseBoolean(p.text("shareOrNot"));
            note.with("IsShared", share).with("ShareDate", share ? now() : null);
            if (share)
                group(note.i("GroupId")).with("LastShareBy", member(me).s("Name")).with("LastShareDate", now());
            return new Reply(OK);
        }
        case "CopyNoteTo": {
            Row from = noteById(p.integer("noteId"));
            if (!owns(me, from))
                return new Reply(ILLEGAL_ACCESS);
            Row to = note(me, p.integer("groupId"), p.text("txDate"));
            if (to != null && to.i("Status") == 1)
                return new Reply(FAILED);
            if (to == null)
                to = newNote(me, p.integer("groupId"), p.text("txDate"));
            else
                details.removeAll(detailsOf(to.i("ID"), 0));
            for (String f : new String[] { "Result", "Summary", "Acknowledgement" })
                to.put(f, from.get(f));
            for (Row d : detailsOf(from.i("ID"), 0))
                copyDetail(d, to.i("ID"));
            return new Reply(OK);
        }
        case "ImportPlan": {
            String day = p.text("txDate");
            Row before = note(me, p.integer("groupId"), shiftDay(day, -1));
            if (before == null || detailsOf(before.i("ID"), 2).isEmpty())
                return new Reply(FAILED);
            Row note = note(me, p.integer("groupId"), day);
            if (note == null)
                note = newNote(me, p.integer("groupId"), day);
            for (Row d : detailsOf(before.i("ID"), 2))
                copyDetail(d, note.i("ID")).with("Type", 1).with("Status", 0);
            return new Reply(OK);
        }
        case "GetMemberNoteCount": {
            int count = 0;
            for (Row n : notes)
                if (n.i("MemberId") == p.integer("memberId") && (n.i("GroupId") == 0
                        || group(n.i("GroupId")).s("CompCode").equals(p.text("compCode")))
                        && ((Boolean) n.get("IsShared") || Boolean.parseBoolean(p.text("includePrivate"))))
                    count++;
            return new Reply(OK, count);
        }
        case "GetGroupNoteList": {
            Node q = p.child("criteria");
            List<Row> list = new ArrayList<Row>();
            for (int i = notes.size() - 1; i >= 0; i--) {
                Row n = notes.get(i);
                boolean visible = (Boolean) n.get("IsShared") && groupMember(n.i("GroupId"), me) != null
                        || n.i("MemberId") == me && q.integer("MemberId") == me;
                if (visible && (q.integer("ID") > 0 ? n.i("ID") == q.integer("ID")
                        : (q.integer("GroupId") <= 0 || n.i("GroupId") == q.integer("GroupId"))
                                && (empty(q.text("TxDate")) || n.s("TxDate").equals(q.text("TxDate")))
                                && (q.integer("MemberId") <= 0 || n.i("MemberId") == q.integer("MemberId"))))
                    list.add(n);
            }
            list.sort((a, b) -> String.valueOf(b.get("ShareDate")).compareTo(String.valueOf(a.get("ShareDate"))));
            List<Row> rows = new ArrayList<Row>();
            for (Row n : page(list, q)) {
                seen.add("n" + me + ":" + n.i("ID"));
                Row author = member(n.i("MemberId"));
                Row r = new Row();
                r.putAll(n);
                List<Row> actions = detailsOf(n.i("ID"), 1), plans = detailsOf(n.i("ID"), 2);
                rows.add(r.with("MemberName", author.s("Name")).with("SmallPicture", author.s("SmallPicture"))
                        .with("ActionInfo", actions.isEmpty() ? null : actions).with("PlanInfo", plans.isEmpty() ? null : plans)
                        .with("PraiseInfo", praisesOf("NoteId", n.i("ID"), praises))
                        .with("ReplyInfo", repliesOf("NoteId", n.i("ID"), replies)));
            }
            return new Reply(OK, rows);
        }
        case "PraiseNote":
        case "CancelPraiseNote": {
            if (noteById(p.integer("noteId")) == null || p.integer("memberId") != me)
                return new Reply(ILLEGAL_ACCESS);
            return praise(op.equals("PraiseNote"), praises, "NoteId", p.integer("noteId"), me);
        }
        case "ReplyNote":
            if (noteById(p.child("info").integer("NoteId")) == null)
                return new Reply(FAILED);
            return reply(p.child("info"), replies, "NoteId", me);
        case "DeleteNoteReply":
            return deleteReply(replies, p.integer("id"), me);
        case "GetNoteReplyList":
            return new Reply(OK, repliesOf("NoteId", p.integer("noteId"), replies));
        case "GetNewReplyList": {
            List<Row> rows = new ArrayList<Row>();
            for (List<Row> from : List.of(replies, praises))
                for (Row r : newReplies(me, p.integer("groupId"), p.text("compCode"), from)) {
                    seen.add((from == praises ? "p" : "r") + me + ":" + r.i("ID"));
                    Row n = noteById(r.i("NoteId")), by = member(r.i("MemberId")), author = member(n.i("MemberId"));
                    rows.add(new Row().with("NoteId", n.i("ID")).with("Content", r.get("Content"))
                            .with("IsPraise", from == praises).with("TxDate", r.s("CreateDate").substring(0, 16))
                            .with("GroupName", group(n.i("GroupId")) == null ? null : group(n.i("GroupId")).s("Name"))
                            .with("ReplyMemberName", by.s("Name")).with("ReplySmallPicture", by.s("SmallPicture"))
                            .with("NoteMemberName", author.s("Name")).with("NoteSmallPicture", author.s("SmallPicture")));
                }
            return new Reply(OK, rows);
        }
        case "GetGroupInfo": {
            Row g = group(p.integer("groupId"));
            return g == null || groupMember(g.i("ID"), me) == null ? new Reply(FAILED, new Row()) : new Reply(OK, groupRow(g, me));
        }
        case "CreateGroup": {
            if (empty(p.text("groupName")) || p.integer("createBy") != me || !companies.containsKey(p.text("compCode")))
                return new Reply(FAILED);
            Row g = createGroup(p.text("compCode"), p.text("groupName"), me, new ArrayList<Integer>());
            for (int id : ids(p.child("memberIds")))
                if (addToGroup(g.i("ID"), id))
                    notify(id, 401, member(me).s("Name") + " added you to " + g.s("Name"));
            return new Reply(OK, g.i("ID"));
        }
        case "SaveGroupInfo": {
            Node info = p.child("info");
            Row g = group(info.integer("ID")), mine = g == null ? null : groupMember(g.i("ID"), me);
            if (mine == null || empty(info.text("Name")))
                return new Reply(FAILED);
            fill(g, info, "Name", "Sign", "SmallPicture", "LargePicture");
            boolean isDefault = Boolean.parseBoolean(info.text("IsDefault"));
            if (isDefault)
                for (Row gm : groupMembers)
                    if (gm.i("MemberId") == me && inCompany(gm.i("GroupId"), g.s("CompCode")))
                        gm.put("IsDefault", false);
            mine.with("IsTop", Boolean.parseBoolean(info.text("IsTop"))).with("IsDefault", isDefault);
            return new Reply(OK);
        }
        case "DeleteGroup": {
            Row g = group(p.integer("id"));
            if (g == null || g.i("CreateBy") != me)
                return new Reply(ILLEGAL_ACCESS);
            groups.remove(g);
            for (Row gm : new ArrayList<Row>(groupMembers))
                if (gm.i("GroupId") == g.i("ID")) {
                    groupMembers.remove(gm);
                    if (gm.i("MemberId") != me)
                        notify(gm.i("MemberId"), 409, member(me).s("Name") + " deleted " + g.s("Name"));
                }
            return new Reply(OK);
        }
        case "GetGroupMember": {
            List<Row> list = new ArrayList<Row>();
            if (groupMember(p.integer("groupId"), me) != null)
                for (Row gm : groupMembers)
                    if (gm.i("GroupId") == p.integer("groupId"))
                        list.add(memberBrief(member(gm.i("MemberId"))));
            return new Reply(OK, list);
        }
        case "AddMember2Group": {
            Row g = group(p.integer("groupId"));
            List<Integer> added = ids(p.child("memberIds"));
            // A member joins by the group's code alone; others are added by a member of the group.
            if (g == null || p.integer("addBy") != me || groupMember(g.i("ID"), me) == null && !added.equals(List.of(me)))
                return new Reply(FAILED);
            for (int id : added)
                if (addToGroup(g.i("ID"), id) && id != me)
                    notify(id, 401, member(me).s("Name") + " added you to " + g.s("Name"));
            return new Reply(OK);
        }
        case "RemoveFromGroup": {
            Row g = group(p.integer("groupId"));
            int memberId = p.integer("memberId");
            Row gm = g == null ? null : groupMember(g.i("ID"), memberId);
            if (gm == null || p.integer("removeBy") != me || me != memberId && g.i("CreateBy") != me)
                return new Reply(ILLEGAL_ACCESS);
            groupMembers.remove(gm);
            if (memberId != me)
                notify(memberId, 402, member(me).s("Name") + " removed you from " + g.s("Name"));
            return new Reply(OK);
        }
        case "GetFriends": {
            Node q = p.child("criteria");
            List<Row> list = new ArrayList<Row>();
            for (Row f : friends)
                if ((q.integer("HostId") == 0 || f.i("HostId") == q.integer("HostId"))
                        && (q.integer("FriendId") == 0 || f.i("FriendId") == q.integer("FriendId"))
                        && (q.integer("Status") == 0 || f.i("Status") == q.integer("Status"))
                        && (q.integer("GroupId") <= 0 || groupMember(q.integer("GroupId"), f.i("FriendId")) == null)
                        && (f.i("HostId") == me || f.i("FriendId") == me)) {
                    Row host = member(f.i("HostId")), friend = member(f.i("FriendId")), r = new Row();
                    r.putAll(f);
                    list.add(r.with("HostName", host.s("Name")).with("HostPicture", host.s("SmallPicture"))
                            .with("FriendName", friend.s("Name")).with("FriendPicture", friend.s("SmallPicture"))
                            .with("Sign", friend.s("Sign")));
                }
            if ("id desc".equals(q.text("OrderKey")))
                java.util.Collections.reverse(list);
            return new Reply(OK, page(list, q));
        }
        case "GetMemberById": {
            Row m = member(p.integer("memberId"));
            return m == null ? new Reply(FAILED, new Row()) : new Reply(OK, memberRow(m));
        }
        case "SaveMember": {
            Node info = p.child("info");
            if (info.integer("ID") != me || empty(info.text("Name")))
                return new Reply(FAILED);
            fill(member(me), info, "Name", "Sign", "Sex", "SmallPicture", "LargePicture");
            return new Reply(OK);
        }
        case "GetCompanyList": {
            List<Row> list = new ArrayList<Row>();
            for (Row ms : memberships)
                if (ms.i("MemberId") == me) {
                    Row c = new Row();
                    c.putAll(companies.get(ms.s("CompCode")));
                    list.add(c.with("IsDefault", ms.s("CompCode").equals(member(me).s("CompCode"))));
                }
            return new Reply(OK, list);
        }
        case "AddCompany": {
            String code = p.text("compCode");
            if (!companies.containsKey(code) || membership(me, code) != null)
                return new Reply(FAILED);
            memberships.add(new Row().with("MemberId", me).with("CompCode", code));
            return new Reply(OK);
        }
        case "RemoveCompany": {
            Row ms = membership(me, p.text("compCode"));
            if (ms == null || p.text("compCode").equals(member(me).s("CompCode")))
                return new Reply(FAILED);
            memberships.remove(ms);
            return new Reply(OK);
        }
        case "SetDefaultCompany":
            if (membership(me, p.text("compCode")) == null)
                return new Reply(FAILED);
            member(me).put("CompCode", p.text("compCode"));
            return new Reply(OK);
        case "AddFriend": {
            int friendId = p.integer("friendId");
            if (p.integer("hostId") != me || friendId == me || member(friendId) == null)
                return new Reply(FAILED);
            Row mine = friend(me, friendId), theirs = friend(friendId, me);
            if (mine != null && mine.i("Status") == 2)
                return new Reply(1);
            if (theirs != null) {
                makeFriends(me, friendId);
                notify(friendId, 302, member(me).s("Name") + " is your friend now");
                return new Reply(1);
            }
            if (mine == null)
                friends.add(mine = new Row().with("ID", nextId++).with("HostId", me).with("FriendId", friendId));
            mine.with("Greetings", p.text("greetings")).with("Status", 1).with("CreateDate", now());
            notify(friendId, 301, member(me).s("Name") + " asks to be your friend");
            return new Reply(OK);
        }
        case "AgreeFriend": {
            Row request = friend(p.integer("hostId"), me);
            if (p.integer("friendId") != me || request == null)
                return new Reply(FAILED);
            makeFriends(p.integer("hostId"), me);
            notify(p.integer("hostId"), 302, member(me).s("Name") + " is your friend now");
            return new Reply(OK);
        }
        case "RemoveFriend": {
            Row mine = friend(me, p.integer("friendId"));
            if (p.integer("hostId") != me || mine == null)
                return new Reply(FAILED);
            friends.remove(mine);
            if (Boolean.parseBoolean(p.text("removeOtherSide")))
                friends.remove(friend(p.integer("friendId"), me));
            return new Reply(OK);
        }
        case "IsFriend": {
            Row f = friend(p.integer("hostId"), p.integer("friendId"));
            return new Reply(OK, String.valueOf(f != null && f.i("Status") == 2));
        }
        case "GetAskMemberByKeyword": {
            Node q = p.child("criteria");
            String key = q.text("Keyword");
            List<Row> list = new ArrayList<Row>();
            for (Row m : members)
                if (m.i("ID") != me && !empty(key) && (m.s("ID").equals(key) || m.s("MobileNo").contains(key)
                        || m.s("Name").toLowerCase().contains(key.toLowerCase())))
                    list.add(memberBrief(m));
            if ("id desc".equals(q.text("OrderKey")))
                java.util.Collections.reverse(list);
            return new Reply(OK, page(list, q));
        }
        case "GetNewMemberInContacts": {
            List<Integer> related = new ArrayList<Integer>();
            for (Row f : friends)
                if (f.i("HostId") == me || f.i("FriendId") == me)
                    related.add(f.i("HostId") == me ? f.i("FriendId") : f.i("HostId"));
            List<Row> list = new ArrayList<Row>();
            for (Node mobile : p.child("contactsMobiles").children) {
                Row m = memberByMobile(mobile.text.toString());
                if (m != null && m.i("ID") != me && !related.contains(m.i("ID")))
                    list.add(memberBrief(m));
            }
            return new Reply(OK, list);
        }
        case "GetPostList": {
            Node q = p.child("criteria");
            List<Row> list = new ArrayList<Row>();
            for (int i = posts.size() - 1; i >= 0; i--) {
                Row post = posts.get(i);
                if (post.s("CompCode").equals(member(me).s("CompCode"))
                        && (q.integer("MemberId") == 0 || post.i("MemberId") == q.integer("MemberId")))
                    list.add(post);
            }
            List<Row> rows = new ArrayList<Row>();
            for (Row post : page(list, q)) {
                seen.add("s" + me + ":" + post.i("ID"));
                Row r = new Row();
                r.putAll(post);
                rows.add(r.with("MemberName", member(post.i("MemberId")).s("Name"))
                        .with("SmallPicture", member(post.i("MemberId")).s("SmallPicture"))
                        .with("PraiseInfo", praisesOf("PostId", post.i("ID"), postPraises))
                        .with("ReplyInfo", repliesOf("PostId", post.i("ID"), postReplies)));
            }
            return new Reply(OK, rows);
        }
        case "GetPostById": {
            Row post = post(p.integer("id"));
            if (post == null)
                return new Reply(FAILED, new Row());
            Row r = new Row();
            r.putAll(post);
            return new Reply(OK, r.with("MemberName", member(post.i("MemberId")).s("Name")));
        }
        case "SavePost": {
            Node info = p.child("info");
            if (info.integer("MemberId") != me || empty(info.text("Content")))
                return new Reply(FAILED);
            Row post = post(info.integer("ID"));
            if (post == null && info.integer("ID") == 0)
                posts.add(post = new Row().with("ID", nextId++).with("CompCode", member(me).s("CompCode"))
                        .with("MemberId", me).with("CreateDate", now()));
            if (post == null || post.i("MemberId") != me)
                return new Reply(ILLEGAL_ACCESS);
            post.put("Content", info.text("Content"));
            return new Reply(OK);
        }
        case "DeletePost": {
            Row post = post(p.integer("id"));
            if (post == null || post.i("MemberId") != me)
                return new Reply(ILLEGAL_ACCESS);
            posts.remove(post);
            return new Reply(OK);
        }
        case "PraisePost":
        case "CancelPraisePost": {
            if (post(p.integer("postId")) == null || p.integer("memberId") != me)
                return new Reply(ILLEGAL_ACCESS);
            return praise(op.equals("PraisePost"), postPraises, "PostId", p.integer("postId"), me);
        }
        case "ReplyPost":
            if (post(p.child("info").integer("PostId")) == null)
                return new Reply(FAILED);
            return reply(p.child("info"), postReplies, "PostId", me);
        case "DeletePostReply":
            return deleteReply(postReplies, p.integer("id"), me);
        case "GetPostReplyList":
            return new Reply(OK, repliesOf("PostId", p.integer("postId"), postReplies));
        case "GetForumSectionList":
            return new Reply(OK, forumSections);
        case "GetInfoList": {
            Node q = p.child("criteria");
            List<Row> list = new ArrayList<Row>();
            for (Row info : infos)
                if (info.s("CompCode").equals(q.text("CompCode")) && info.i("InfoType") == q.integer("InfoType"))
                    list.add(0, info);
            return new Reply(OK, page(list, q));
        }
        case "GetInfoDetailById": {
            Row info = byId(infos, p.integer("id"));
            if (info == null)
                return new Reply(FAILED, new Row());
            seen.add("i" + me + ":" + info.i("ID"));
            return new Reply(OK, info);
        }
        case "GetMeetingList": {
            List<Row> list = new ArrayList<Row>();
            for (Row m : meetings)
                for (Row g : groups)
                    if (meetingOf(m, g) && groupMember(g.i("ID"), me) != null
                            && (p.integer("groupId") == 0 || g.i("ID") == p.integer("groupId")))
                        list.add(m);
            return new Reply(OK, list);
        }
        case "GetMeetingDetailById": {
            Row m = byId(meetings, p.integer("id"));
            return m == null ? new Reply(FAILED, new Row()) : new Reply(OK, m);
        }
        case "GetNotifyList": {
            Node q = p.child("criteria");
            List<Row> list = new ArrayList<Row>();
            for (Row n : notifies)
                if (n.i("MemberId") == me)
                    list.add(0, n);
            return new Reply(OK, page(list, q));
        }
        case "DeleteNotify": {
            Row n = byId(notifies, p.integer("id"));
            if (n == null || n.i("MemberId") != me)
                return new Reply(ILLEGAL_ACCESS);
            notifies.remove(n);
            return new Reply(OK);
        }
        case "UpdateObjective": {
            if (p.integer("memberId") != me)
                return new Reply(ILLEGAL_ACCESS);
            objectives.put(me, fill(new Row(), p.child("info"), "AnnualObjective", "SeasonObjective", "MonthlyObjective"));
            return new Reply(OK);
        }
        case "GetEvokedList": {
            List<Row> list = new ArrayList<Row>();
            for (Row e : evoked)
                if (e.i("MemberId") == p.integer("memberId") && p.integer("memberId") == me)
                    list.add(e);
            return new Reply(OK, list);
        }
        case "SaveEvokedInfo": {
            Node info = p.child("info");
            if (info.integer("MemberId") != me || empty(info.text("Name")) || empty(info.text("Phone")))
                return new Reply(FAILED);
            Row e = byId(evoked, info.integer("ID"));
            if (e == null && info.integer("ID") == 0)
                evoked.add(e = new Row().with("ID", nextId++).with("MemberId", me));
            if (e == null || e.i("MemberId") != me)
                return new Reply(ILLEGAL_ACCESS);
            fill(e, info, "Name", "Phone", "Description");
            return new Reply(OK);
        }
        case "SaveFeedback": {
            Node info = p.child("info");
            if (info.integer("MemberId") != me || empty(info.text("Content")))
                return new Reply(FAILED);
            feedbacks.add(new Row().with("MemberId", me).with("Content", info.text("Content")).with("CreateDate", now()));
            return new Reply(OK);
        }
        case "SaveSuggestion":
            if (p.integer("memberId") != me || empty(p.text("content")))
                return new Reply(FAILED);
            suggestions.add(new Row().with("CompCode", p.text("compCode")).with("MemberId", me)
                    .with("Content", p.text("content")).with("CreateDate", now()));
            return new Reply(OK);
        case "GetUpPayString":
        case "GetUpPayAmountString": {
            String order = p.text("orderNo");
            if (empty(order) || op.equals("GetUpPayAmountString") && empty(p.text("amount")))
                return new Reply(FAILED, "");
            String tn = String.format("%021d", Math.abs(random.nextLong()) % 1000000000000000000L);
            payOrders.add(new Row().with("OrderNo", order).with("Amount", p.text("amount"))
                    .with("UseBalance", p.text("useBalance")).with("Type", p.text("type")).with("tn", tn).with("Paid", false));
            return new Reply(OK, tn);
        }
        case "GetGroupList": {
            List<Row> list = new ArrayList<Row>();
            for (Row g : groups)
                if (g.s("CompCode").equals(p.text("compCode"))
                        && (p.integer("memberId") <= 0 || groupMember(g.i("ID"), p.integer("memberId")) != null)
                        && (p.integer("refMemberId") <= 0 || groupMember(g.i("ID"), p.integer("refMemberId")) != null))
                    list.add(groupRow(g, me));
            list.sort((a, b) -> Boolean.compare((Boolean) b.get("IsTop"), (Boolean) a.get("IsTop")));
            return new Reply(OK, list);
        }
        case "GetObjective": {
            Row o = objectives.get(p.integer("memberId"));
            return new Reply(OK, o == null ? new Row() : o);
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
            String comp = p.text("compCode");
            Row counts = new Row().with("NewNoteCount", newNotes(me, 0, comp).size())
                    .with("NewReplyCount", newReplies(me, 0, comp, replies).size() + newReplies(me, 0, comp, praises).size());
            int requests = 0;
            for (Row f : friends)
                if (f.i("FriendId") == me && f.i("Status") == 1)
                    requests++;
            counts.put("NewFriendCount", requests);
            counts.put("NewPostCount", newPosts(me, comp));
            String[] types = { "NewTotalInfoCount", "NewInfoNewsCount", "NewInfoBulletinCount", "NewInfoActivityCount",
                    "NewInfoPeopleCount" };
            for (int type = 0; type < types.length; type++)
                counts.put(types[type], newInfos(me, comp, type));
            return new Reply(OK, counts);
        }
        default:
            return new Reply(FAILED);
        }
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** The day so many days after the given one, in the app's date format. */
    static String shiftDay(String day, int days) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            return f.format(new Date(f.parse(day).getTime() + days * 86400000L + 3600000L));
        } catch (java.text.ParseException e) {
            return day;
        }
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
        } else if (v instanceof List && ((List<?>) v).isEmpty()) {
            sb.append('<').append(name).append(" xsi:type=\"ArrayOfAnyType\"/>");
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
