// Stand-in for the state and answers of the solar-pump portal's beneficiary API (the real portal
// server, .../ws/beneficiary_api_new/<path>): beneficiaries, login and mobile-change OTPs, the scheme
// QR data (districts, talukas, gram panchayats, villages), registrations, surveys, payment orders,
// vendors, system data, grievances, profiles and the app-version settings. Every reply is computed
// from the request and this state; portal-seed.json only fills the state.
package stubs.portal;

import com.google.gson.Gson;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class PortalStore {

    // auth_key encoding shared with the app: AES/CBC/PKCS5Padding over the OTP's UTF-8 bytes, output
    // Base64 (standard, no wrap). Key and IV must match utils.MyClass.DarKnight in the app.
    private static final byte[] AUTH_KEY = "kusum-solar-pump".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] AUTH_IV = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);

    /** The keys of model/login/Data.kt: everything LoginActivity.onLoginSuccess stores. */
    private static final List<String> LOGIN_KEYS = List.of("benf_master_token", "benf_master_id", "benf_id",
            "benf_code", "implemented_stage", "benf_name", "app_status", "device_id", "profile_pic", "profile_status",
            "controller_id", "vendor_id", "vendor_name", "price", "pump_required", "irr_source", "gst", "reg_date",
            "application_no", "aadhar_card_no", "cast_category", "dist_name2", "taluka_name2", "village_name2",
            "mobile", "payment_status", "additional_payment");
    /** The keys of model/my_grievance/Datum.kt. */
    private static final List<String> GRIEVANCE_KEYS = List.of("id", "gravience", "benf_comment", "comment",
            "is_resolved", "resolve_date", "scheme_id", "scheme_name");
    /** What get_benf_payment_status_one says for app_status 0..6 (shown on the dashboard). */
    private static final String[] STATUS_TEXT = {"Application is waiting for approval",
            "Application approved: self survey pending", "Survey received: payment pending",
            "Payment confirmation pending", "Payment received: select your vendor",
            "Vendor selected: installation pending", "Pump installed"};
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Seed file shape (portal-seed.json). */
    static final class Seed {
        Map<String, String> app_version;
        List<Scheme> schemes;
        List<Map<String, String>> beneficiaries, orders, grievances;
        List<SystemRecord> systems;
    }

    static final class Scheme {
        String id, project_name, qr_code, tender_id, implemented_stage, gst;
        List<String> category;
        Map<String, Map<String, String>> price; // "Open"/"other" -> pump -> price (stage <= 3)
        List<Map<String, String>> vendors;
        List<District> district;
    }

    static final class District {
        String dist_id, name;
        List<Taluka> taluka;
    }

    static final class Taluka {
        String tal_id, taluka;
        List<Gp> grampanchayat;
    }

    static final class Gp {
        String id, name;
        List<Map<String, String>> village;
    }

    static final class SystemRecord {
        String benf_id;
        Map<String, String> status, system_data, weather;
        List<Map<String, String>> panel_data, tapshil_data;
        List<String> map_key, map_val;
    }

    private final SecureRandom random = new SecureRandom();
    private final String rootUrl;
    private final List<Map<String, String>> benfs = new ArrayList<>();
    private final Map<String, String> loginOtps = new HashMap<>();        // benf_master_id -> OTP
    private final Map<String, String> lastSent = new HashMap<>();         // mobile or application_no -> last OTP sent
    private final Map<String, String[]> mobileChanges = new HashMap<>();  // application_no -> {new mobile, OTP}
    private final List<Scheme> schemes;
    private final Map<String, List<Map<String, String>>> surveys = new HashMap<>(); // benf_id -> uploads
    private final Map<String, Map<String, String>> orders = new LinkedHashMap<>();
    private final List<Map<String, String>> grievances = new ArrayList<>();
    private final Map<String, SystemRecord> systems = new HashMap<>();
    private final Map<String, String> appVersion = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> lastParams = new HashMap<>();
    private int lastBenfId, lastMasterId, lastAppNo, lastGrievanceId;

    PortalStore(Reader seedJson, String rootUrl) {
        this.rootUrl = rootUrl;
        Seed seed = new Gson().fromJson(seedJson, Seed.class);
        appVersion.putAll(seed.app_version);
        schemes = seed.schemes;
        for (Map<String, String> b : seed.beneficiaries) {
            addBenf(new LinkedHashMap<>(b));
        }
        for (Map<String, String> o : seed.orders) {
            orders.put(o.get("order_id"), new LinkedHashMap<>(o));
        }
        for (Map<String, String> g : seed.grievances) {
            grievances.add(new LinkedHashMap<>(g));
            lastGrievanceId = Math.max(lastGrievanceId, Integer.parseInt(g.get("id")));
        }
        for (SystemRecord s : seed.systems) {
            systems.put(s.benf_id, s);
        }
    }

    private void addBenf(Map<String, String> b) {
        for (String k : LOGIN_KEYS) {
            b.putIfAbsent(k, "");
        }
        b.put("benf_master_token", token());
        b.putIfAbsent("password", "");
        benfs.add(b);
        lastBenfId = Math.max(lastBenfId, Integer.parseInt(b.get("benf_id")));
        lastMasterId = Math.max(lastMasterId, Integer.parseInt(b.get("benf_master_id")));
        lastAppNo = Math.max(lastAppNo, Integer.parseInt(b.get("application_no").substring(2)));
    }

    // ---------------------------------------------------------------- API

    /** Answers POST .../beneficiary_api_new/<path>; null for a path the portal does not have. */
    synchronized Map<String, Object> call(String path, Map<String, String> p, Map<String, Path> files) {
        remember(path, p);
        switch (path) {
            case "beneficiary_login_one": return login(p);
            case "send_otp_new_mobile": return sendOtpNewMobile(p);
            case "verify_upd_mob_otp": return verifyUpdateMobile(p);
            case "verify_benf_otp_one": return verifyOtp(p);
            case "send_otp": return resendOtp(p);
            case "get_benf_app_version": return reply("success", "App version", new LinkedHashMap<>(appVersion));
            case "scan_qr_code": return scanQrCode(p);
            case "get_grampanchayat": return gramPanchayats(p);
            case "get_village": return villages(p);
            case "get_pada": return padas(p);
            case "save_benef_data": return register(p);
            case "get_benf_payment_status_one": return paymentStatus(p);
            case "save_benf_payment_one": return savePayment(p);
            case "get_vendor_list_one": return vendorList(p);
            case "save_benf_vendor_one": return saveVendor(p);
            case "save_self_survey_report_one": return saveSurvey(p);
            case "get_systems_data": return systemData(p);
            case "my_grievance": return myGrievances(p);
            case "add_grievance": return addGrievance(p);
            case "edit_profile": return editProfile(p);
            case "update_user_pro_pic": return profilePic(files);
            case "change_password": return changePassword(p);
            case "send_ondemand_data": return sendOnDemand(p);
            default: return null;
        }
    }

    static Map<String, Object> reply(String status, String msg, Object data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("status", status);
        result.put("msg", msg);
        if (data != null) {
            result.put("data", data);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("result", result);
        return body;
    }

    private static Map<String, Object> failed(String msg) {
        return reply("failed", msg, null);
    }

    private Map<String, Object> login(Map<String, String> p) {
        String mobile = v(p, "username");
        String appNo = v(p, "application_number");
        Map<String, String> b;
        if (!mobile.isEmpty()) {
            List<Map<String, String>> found = all("mobile", mobile);
            if (found.isEmpty()) {
                return reply("not_exists", "Mobile number " + mobile + " is not registered", null);
            }
            if (found.size() > 1) {
                return reply("duplicate", "Mobile number " + mobile + " is registered for " + found.size()
                        + " applications, log in with your Application Number", null);
            }
            b = found.get(0);
        } else if (!appNo.isEmpty()) {
            b = find("application_no", appNo);
            if (b == null) {
                return reply("not_exists", "Application Number " + appNo + " is not registered", null);
            }
        } else {
            return failed("Enter your mobile number or scan your Application Number");
        }
        if (p.containsKey("device_id")) {
            b.put("device_id", v(p, "device_id"));
        }
        sendLoginOtp(b);
        return reply("success", "OTP sent to your registered mobile number", pick(b, LOGIN_KEYS));
    }

    private Map<String, Object> sendOtpNewMobile(Map<String, String> p) {
        String appNo = v(p, "application_no");
        String newMobile = v(p, "mobile");
        String oldMobile = v(p, "old_mobile");
        Map<String, String> b = find("application_no", appNo);
        if (b == null) {
            return failed("Invalid Application Number");
        }
        if (!b.get("password").equals(p.getOrDefault("password", ""))) {
            return failed("Invalid password");
        }
        if (!oldMobile.isEmpty() && !oldMobile.equals(b.get("mobile"))) {
            return failed("Old mobile number does not match this application");
        }
        if (newMobile.isEmpty()) {
            return failed("Enter the new mobile number");
        }
        if (!all("mobile", newMobile).isEmpty()) {
            return failed("Mobile number " + newMobile + " is already registered");
        }
        String otp = otp();
        mobileChanges.put(appNo, new String[] {newMobile, otp});
        sms(newMobile, appNo, otp, "mobile change");
        return reply("success", "OTP sent to " + newMobile, null);
    }

    private Map<String, Object> verifyUpdateMobile(Map<String, String> p) {
        String appNo = v(p, "application_no");
        String[] pending = mobileChanges.get(appNo);
        Map<String, String> b = find("application_no", appNo);
        if (b == null || pending == null) {
            return failed("No mobile number change is pending for this Application Number");
        }
        if (!pending[1].equals(v(p, "otp_code"))) {
            return failed("Invalid OTP");
        }
        b.put("mobile", pending[0]);
        mobileChanges.remove(appNo);
        return reply("success", "Mobile number changed to " + pending[0] + ", please log in again", null);
    }

    private Map<String, Object> verifyOtp(Map<String, String> p) {
        Map<String, String> b = find("benf_master_id", v(p, "user_id"));
        if (b == null) {
            return failed("Invalid user");
        }
        String otp = loginOtps.get(b.get("benf_master_id"));
        if (otp == null) {
            return failed("No OTP has been sent, please resend the OTP");
        }
        // The app decrypts auth_key and compares it with the code typed, so the key is sent either way.
        Map<String, String> data = new LinkedHashMap<>();
        data.put("aadhar_no", b.get("aadhar_card_no"));
        data.put("app_status", b.get("app_status"));
        data.put("auth_key", encryptAuthKey(otp));
        data.put("benf_application", b.get("application_no"));
        data.put("benf_id", b.get("benf_id"));
        data.put("benf_mobile", b.get("mobile"));
        data.put("benf_name", b.get("benf_name"));
        data.put("profile_pic", b.get("profile_pic"));
        data.put("benf_scheme_id", b.get("scheme_id"));
        data.put("benf_master_id", b.get("benf_master_id"));
        data.put("benf_master_token", b.get("benf_master_token"));
        return reply("success", otp.equals(v(p, "otp_code")) ? "OTP verified" : "OTP does not match", data);
    }

    private Map<String, Object> resendOtp(Map<String, String> p) {
        Map<String, String> b = user(p, "user_id", "benf_master_id");
        if (b == null) {
            return failed("Session expired, please log in again");
        }
        sendLoginOtp(b);
        return reply("success", "OTP sent to your registered mobile number", null);
    }

    private Map<String, Object> scanQrCode(Map<String, String> p) {
        Scheme s = null;
        for (Scheme each : schemes) {
            if (each.qr_code.equals(v(p, "qr_code"))) {
                s = each;
            }
        }
        if (s == null) {
            return failed("Invalid QR code");
        }
        List<Object> districts = new ArrayList<>();
        for (District d : s.district) {
            List<Object> talukas = new ArrayList<>();
            for (Taluka t : d.taluka) {
                talukas.add(Map.of("tal_id", t.tal_id, "taluka", t.taluka, "dist_id", d.dist_id));
            }
            districts.add(Map.of("dist_id", d.dist_id, "name", d.name, "taluka", talukas));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("scheme", Map.of("id", s.id, "project_name", s.project_name));
        data.put("tender_id", s.tender_id);
        data.put("category", s.category);
        data.put("district", districts);
        return reply("success", "Scheme " + s.project_name, data);
    }

    private Map<String, Object> gramPanchayats(Map<String, String> p) {
        for (Scheme s : schemes) {
            for (District d : s.district) {
                for (Taluka t : d.taluka) {
                    if (t.tal_id.equals(v(p, "taluka_id"))) {
                        List<Object> list = new ArrayList<>();
                        for (Gp g : t.grampanchayat) {
                            list.add(Map.of("id", g.id, "name", g.name));
                        }
                        return reply("success", "Grampanchayat list", list);
                    }
                }
            }
        }
        return failed("No grampanchayat found for this taluka");
    }

    private Map<String, Object> villages(Map<String, String> p) {
        Gp g = gp(v(p, "grampanchayat_id"));
        return g == null ? failed("No village found for this grampanchayat")
                : reply("success", "Village list", g.village);
    }

    /** A village's padas are the comma-separated "padas" of its seed entry. */
    private Map<String, Object> padas(Map<String, String> p) {
        for (Gp g : gps()) {
            for (Map<String, String> village : g.village) {
                if (village.get("id").equals(v(p, "village_id"))) {
                    String padas = village.getOrDefault("padas", "");
                    return reply("success", "Pada list", padas.isEmpty() ? List.of() : List.of(padas.split(",")));
                }
            }
        }
        return failed("No pada found for this village");
    }

    private Map<String, Object> register(Map<String, String> p) {
        Scheme s = scheme(v(p, "project_id"));
        if (s == null) {
            return failed("Invalid scheme");
        }
        if (v(p, "bnif_name").isEmpty() || v(p, "mobile_no").isEmpty()) {
            return failed("Enter the beneficiary name and mobile number");
        }
        String cast = v(p, "cast").equalsIgnoreCase("open") ? "Open" : v(p, "cast");
        String pump = v(p, "tender_category");
        Map<String, String> b = new LinkedHashMap<>();
        b.put("benf_id", String.valueOf(lastBenfId + 1));
        b.put("benf_master_id", String.valueOf(lastMasterId + 1));
        b.put("benf_code", "KB" + (lastBenfId + 1));
        b.put("application_no", "MK" + (lastAppNo + 1));
        b.put("mobile", v(p, "mobile_no"));
        b.put("password", String.format("%08d", random.nextInt(100_000_000)));
        b.put("benf_name", v(p, "bnif_name"));
        b.put("dist_name2", districtName(s, v(p, "dist_id")));
        b.put("taluka_name2", talukaName(s, v(p, "taluka_id")));
        b.put("village_name2", v(p, "village_id"));
        b.put("gp_name", v(p, "gp_id"));
        b.put("pada", v(p, "pada_id"));
        b.put("cast_category", cast);
        b.put("pump_required", pump);
        b.put("price", s.price.get("Open".equals(cast) ? "Open" : "other").getOrDefault(pump, ""));
        b.put("gst", s.gst);
        b.put("implemented_stage", s.implemented_stage);
        b.put("additional_payment", "No");
        b.put("reg_date", LocalDate.now().toString());
        b.put("profile_status", "0");
        b.put("payment_status", "0");
        b.put("app_status", "0");
        b.put("scheme_id", s.id);
        b.put("tender_id", v(p, "tender_id"));
        b.put("device_id", v(p, "fcm_token"));
        addBenf(b);
        System.out.println("[portal] SMS to " + b.get("mobile") + ": application " + b.get("application_no")
                + " registered, password " + b.get("password"));
        sendLoginOtp(b);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("application_no", b.get("application_no"));
        data.put("benf_id", b.get("benf_id"));
        Map<String, Object> body = reply("success", "Registration done, your Application Number is " + b.get("application_no"), data);
        // The OTP screen verifies with the new master id, which the app reads from result.benf_master_id.
        ((Map<String, Object>) body.get("result")).put("benf_master_id", b.get("benf_master_id"));
        return body;
    }

    private Map<String, Object> paymentStatus(Map<String, String> p) {
        Map<String, String> b = find("benf_id", v(p, "benf_id"));
        if (b == null) {
            return failed("Invalid beneficiary");
        }
        int status = Integer.parseInt(b.get("app_status"));
        String text = status >= 0 && status < STATUS_TEXT.length ? STATUS_TEXT[status] : "Status " + status;
        return reply("success", text, statusData(b, lastOrderId(b)));
    }

    private Map<String, Object> savePayment(Map<String, String> p) {
        Map<String, String> b = find("benf_id", v(p, "benf_id"));
        if (b == null || !b.get("benf_master_id").equals(v(p, "master_benf_id"))) {
            return failed("Invalid beneficiary");
        }
        if (!"2".equals(b.get("app_status"))) {
            return failed("Payment is not open for this application");
        }
        String orderId = v(p, "transaction_order_id");
        if (orderId.isEmpty()) {
            return failed("Order id is missing");
        }
        Map<String, String> order = new LinkedHashMap<>();
        order.put("order_id", orderId);
        order.put("benf_id", b.get("benf_id"));
        order.put("master_benf_id", b.get("benf_master_id"));
        order.put("scheme_id", v(p, "scheme_id"));
        order.put("amount", v(p, "amount"));
        order.put("status", "Unpaid");
        order.put("created", LocalDateTime.now().format(STAMP));
        orders.put(orderId, order);
        b.put("app_status", "3");
        return reply("success", "Payment order " + orderId + " created", statusData(b, orderId));
    }

    private Map<String, Object> vendorList(Map<String, String> p) {
        Scheme s = scheme(v(p, "scheme_id"));
        if (s == null || find("benf_id", v(p, "benf_id")) == null) {
            return failed("Invalid beneficiary or scheme");
        }
        return reply("success", "Vendor list", s.vendors);
    }

    private Map<String, Object> saveVendor(Map<String, String> p) {
        Map<String, String> b = find("benf_id", v(p, "benf_id"));
        Scheme s = scheme(v(p, "scheme_id"));
        if (b == null || s == null) {
            return failed("Invalid beneficiary or scheme");
        }
        Map<String, String> vendor = null;
        for (Map<String, String> each : s.vendors) {
            if (each.get("vendor_id").equals(v(p, "vendor_id"))) {
                vendor = each;
            }
        }
        if (vendor == null) {
            return failed("Invalid vendor");
        }
        if (!"4".equals(b.get("app_status"))) {
            return failed("Vendor selection is not open for this application");
        }
        b.put("vendor_id", vendor.get("vendor_id"));
        b.put("vendor_name", vendor.get("name"));
        b.put("app_status", "5");
        return reply("success", "Vendor " + vendor.get("name") + " selected", statusData(b, lastOrderId(b)));
    }

    private Map<String, Object> saveSurvey(Map<String, String> p) {
        Map<String, String> b = find("benf_id", v(p, "benf_id"));
        if (b == null) {
            return failed("Invalid beneficiary");
        }
        if ("0".equals(b.get("app_status"))) {
            return failed("Application is not approved for the survey yet");
        }
        Map<String, String> survey = new LinkedHashMap<>(p);
        survey.remove("app_key");
        survey.remove("benf_master_token");
        survey.put("received", LocalDateTime.now().format(STAMP));
        List<Map<String, String>> list = surveys.computeIfAbsent(b.get("benf_id"), k -> new ArrayList<>());
        list.add(survey);
        if ("1".equals(b.get("app_status"))) {
            b.put("app_status", "2");
        }
        return reply("success", list.size() == 1 ? "Survey report saved"
                : "Survey report already received, saved again", null);
    }

    private Map<String, Object> systemData(Map<String, String> p) {
        Map<String, String> b = user(p, "benf_id", "benf_id");
        if (b == null) {
            return failed("Session expired, please log in again");
        }
        SystemRecord s = systems.get(b.get("benf_id"));
        if (s == null) {
            return failed("System data is not available for this application");
        }
        Map<String, String> paid = null;
        for (Map<String, String> o : orders.values()) {
            if (o.get("benf_id").equals(b.get("benf_id")) && "Paid".equals(o.get("status"))) {
                paid = o;
            }
        }
        List<Map<String, String>> tapshil = new ArrayList<>();
        tapshil.add(Map.of("param_title", "Application Number", "param_value", b.get("application_no")));
        tapshil.add(Map.of("param_title", "Controller ID", "param_value", b.get("controller_id")));
        tapshil.add(Map.of("param_title", "Pump capacity", "param_value", b.get("pump_required")));
        tapshil.add(Map.of("param_title", "Vendor", "param_value", b.get("vendor_name")));
        tapshil.addAll(s.tapshil_data);
        List<String> labels = new ArrayList<>();
        for (String label : s.map_val) {
            labels.add("'" + label + "'");
        }
        Map<String, Object> data = new LinkedHashMap<>(s.status);
        data.put("system_data", s.system_data);
        data.put("weather", s.weather);
        data.put("panel_data", s.panel_data);
        data.put("tapshil_data", tapshil);
        data.put("map_key", String.join(",", s.map_key));
        data.put("map_val", String.join(",", labels));
        data.put("install_status", Integer.parseInt(b.get("app_status")) >= 6 ? "1" : "0");
        data.put("is_payment", paid != null ? "Y" : "N");
        data.put("payment_date", paid != null ? paid.getOrDefault("paid_date", "") : "");
        return reply("success", "System data", data);
    }

    private Map<String, Object> myGrievances(Map<String, String> p) {
        Map<String, String> b = user(p, "benf_id", "benf_id");
        if (b == null) {
            return failed("Session expired, please log in again");
        }
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> g : grievances) {
            if (g.get("benf_id").equals(b.get("benf_id"))) {
                Map<String, String> row = new LinkedHashMap<>(g);
                Scheme s = scheme(g.get("scheme_id"));
                row.put("scheme_name", s == null ? "" : s.project_name);
                list.add(pick(row, GRIEVANCE_KEYS));
            }
        }
        return reply("success", list.size() + " grievance(s)", list);
    }

    private Map<String, Object> addGrievance(Map<String, String> p) {
        Map<String, String> b = user(p, "benf_id", "benf_id");
        if (b == null) {
            return failed("Session expired, please log in again");
        }
        if (v(p, "grive_id").isEmpty() && v(p, "comment").isEmpty()) {
            return failed("Select the grievance type");
        }
        Map<String, String> g = new LinkedHashMap<>(p);
        g.remove("app_key");
        g.remove("benf_master_token");
        g.put("id", String.valueOf(++lastGrievanceId));
        g.put("benf_id", b.get("benf_id"));
        g.put("gravience", v(p, "grive_title").isEmpty() ? v(p, "grive_id") : v(p, "grive_title"));
        g.put("benf_comment", p.getOrDefault("comment", ""));
        g.put("comment", "");
        g.put("is_resolved", "N");
        g.put("resolve_date", "");
        g.put("add_date", LocalDate.now().toString());
        grievances.add(g);
        return reply("success", "Grievance submitted, number " + g.get("id"), null);
    }

    private Map<String, Object> editProfile(Map<String, String> p) {
        Map<String, String> b = user(p, null, null);
        if (b == null) {
            return failed("Session expired, please log in again");
        }
        if (p.containsKey("name")) {
            b.put("benf_name", v(p, "name"));
        }
        if (p.containsKey("mobile")) {
            b.put("mobile", v(p, "mobile"));
        }
        if (p.containsKey("email")) {
            b.put("email", v(p, "email"));
        }
        if (p.containsKey("address")) {
            // The app shows and edits the address as "village,taluka,district".
            String[] parts = v(p, "address").split(",", -1);
            if (parts.length == 3) {
                b.put("village_name2", parts[0].trim());
                b.put("taluka_name2", parts[1].trim());
                b.put("dist_name2", parts[2].trim());
            }
            b.put("address", v(p, "address"));
        }
        return reply("success", "Profile updated", Map.of("profile", b.get("profile_pic")));
    }

    private Map<String, Object> profilePic(Map<String, Path> files) {
        // The app's upload carries no token or id, so the picture cannot be tied to a beneficiary here.
        Path pic = files.get("profile_pic");
        if (pic == null) {
            return failed("Select a profile picture");
        }
        return reply("success", "Profile picture updated", rootUrl + "uploads/" + pic.getFileName());
    }

    private Map<String, Object> changePassword(Map<String, String> p) {
        Map<String, String> b = user(p, null, null);
        if (b == null) {
            return failed("Session expired, please log in again");
        }
        if (!b.get("password").equals(p.getOrDefault("old_password", ""))) {
            return failed("Old password does not match");
        }
        if (v(p, "new_password").isEmpty()) {
            return failed("Enter the new password");
        }
        b.put("password", p.get("new_password"));
        return reply("success", "Password changed", null);
    }

    private Map<String, Object> sendOnDemand(Map<String, String> p) {
        Map<String, String> b = find("controller_id", v(p, "device_id"));
        if (b == null) {
            return failed("Controller " + v(p, "device_id") + " not found");
        }
        String status = v(p, "status");
        if (!status.equals("1") && !status.equals("0")) {
            return failed("Invalid pump command");
        }
        b.put("pump_status", status);
        b.put("pump_command_time", LocalDateTime.now().format(STAMP));
        return reply("success", "Pump " + ("1".equals(status) ? "ON" : "OFF") + " command sent to controller "
                + b.get("controller_id"), null);
    }

    // ---------------------------------------------------------------- payment gateway records

    /** A gateway page was opened for an order: it never takes the money, so the attempt is Unpaid. */
    synchronized void gatewayAttempt(String orderId, Map<String, String> details) {
        Map<String, String> order = orders.computeIfAbsent(orderId, k -> new LinkedHashMap<>(Map.of(
                "order_id", k, "benf_id", "", "status", "Unpaid")));
        order.put("attempts", String.valueOf(Integer.parseInt(order.getOrDefault("attempts", "0")) + 1));
        for (Map.Entry<String, String> e : details.entrySet()) {
            order.put("gateway_" + e.getKey(), e.getValue());
        }
        order.put("gateway_status", "Unpaid");
    }

    /** The gateway's response handler reported a status; it is recorded only, never marks an order paid. */
    synchronized void gatewayStatus(String orderId, String status) {
        Map<String, String> order = orders.get(orderId);
        if (order != null) {
            order.put("gateway_status", status);
        }
    }

    synchronized void remember(String path, Map<String, String> p) {
        lastParams.put(path, new LinkedHashMap<>(p));
    }

    // ---------------------------------------------------------------- test hooks

    synchronized String lastOtp(String mobileOrApplicationNo) {
        return lastSent.get(mobileOrApplicationNo);
    }

    synchronized void setAppStatus(String applicationNo, String status) {
        Map<String, String> b = existing(find("application_no", applicationNo), applicationNo);
        b.put("app_status", status);
        if ("6".equals(status) && b.get("controller_id").isEmpty()) {
            b.put("controller_id", "KSP" + b.get("application_no").substring(2));
        }
    }

    synchronized void markPaid(String orderId) {
        Map<String, String> order = existing(orders.get(orderId), orderId);
        order.put("status", "Paid");
        order.put("paid_date", LocalDate.now().toString());
        Map<String, String> b = find("benf_id", order.get("benf_id"));
        if (b != null) {
            b.put("payment_status", "1");
            if ("3".equals(b.get("app_status"))) {
                b.put("app_status", "4");
            }
        }
    }

    synchronized void resolveGrievance(String grievanceId, String comment) {
        Map<String, String> g = null;
        for (Map<String, String> each : grievances) {
            if (each.get("id").equals(grievanceId)) {
                g = each;
            }
        }
        existing(g, grievanceId);
        g.put("is_resolved", "Y");
        g.put("comment", comment);
        g.put("resolve_date", LocalDate.now().toString());
    }

    synchronized void setVersionSetting(String key, String value) {
        appVersion.put(key, value);
    }

    synchronized Map<String, String> beneficiary(String applicationNo) {
        Map<String, String> b = find("application_no", applicationNo);
        return b == null ? null : new LinkedHashMap<>(b);
    }

    synchronized List<Map<String, String>> surveys(String benfId) {
        return copy(surveys.getOrDefault(benfId, List.of()));
    }

    synchronized List<Map<String, String>> grievances(String benfId) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> g : grievances) {
            if (g.get("benf_id").equals(benfId)) {
                list.add(g);
            }
        }
        return copy(list);
    }

    synchronized Map<String, String> order(String orderId) {
        Map<String, String> o = orders.get(orderId);
        return o == null ? null : new LinkedHashMap<>(o);
    }

    synchronized Map<String, String> lastParams(String path) {
        Map<String, String> p = lastParams.get(path);
        return p == null ? null : new LinkedHashMap<>(p);
    }

    // ---------------------------------------------------------------- helpers

    private void sendLoginOtp(Map<String, String> b) {
        String otp = otp();
        loginOtps.put(b.get("benf_master_id"), otp);
        sms(b.get("mobile"), b.get("application_no"), otp, "login");
    }

    /** No SMS here: the OTP is printed, and kept under both the mobile and the application number. */
    private void sms(String mobile, String applicationNo, String otp, String why) {
        lastSent.put(mobile, otp);
        lastSent.put(applicationNo, otp);
        System.out.println("[portal] SMS to " + mobile + ": OTP " + otp + " (" + why + ", " + applicationNo + ")");
    }

    private String otp() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    private String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte x : bytes) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String encryptAuthKey(String otp) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AUTH_KEY, "AES"), new IvParameterSpec(AUTH_IV));
            return Base64.getEncoder().encodeToString(c.doFinal(otp.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The caller of a token-bearing call: by benf_master_token when one is sent, else by the id
     * parameter (idParam, matched against the beneficiary's idField) when the call has one.
     */
    private Map<String, String> user(Map<String, String> p, String idParam, String idField) {
        String token = v(p, "benf_master_token");
        if (!token.isEmpty()) {
            return find("benf_master_token", token);
        }
        return idParam == null ? null : find(idField, v(p, idParam));
    }

    private Map<String, String> statusData(Map<String, String> b, String orderId) {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("app_status", b.get("app_status"));
        data.put("controller_id", b.get("controller_id"));
        data.put("transaction_order_id", orderId);
        return data;
    }

    private String lastOrderId(Map<String, String> b) {
        String id = "";
        for (Map<String, String> o : orders.values()) {
            if (b.get("benf_id").equals(o.get("benf_id"))) {
                id = o.get("order_id");
            }
        }
        return id;
    }

    private Map<String, String> find(String key, String value) {
        List<Map<String, String>> found = all(key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private List<Map<String, String>> all(String key, String value) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> b : benfs) {
            if (!value.isEmpty() && value.equals(b.get(key))) {
                found.add(b);
            }
        }
        return found;
    }

    private Scheme scheme(String id) {
        for (Scheme s : schemes) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    private Gp gp(String id) {
        for (Gp g : gps()) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    /** Every gram panchayat of every scheme. */
    private List<Gp> gps() {
        List<Gp> all = new ArrayList<>();
        for (Scheme s : schemes) {
            for (District d : s.district) {
                for (Taluka t : d.taluka) {
                    all.addAll(t.grampanchayat);
                }
            }
        }
        return all;
    }

    private static String districtName(Scheme s, String distId) {
        for (District d : s.district) {
            if (d.dist_id.equals(distId)) {
                return d.name;
            }
        }
        return "";
    }

    private static String talukaName(Scheme s, String talId) {
        for (District d : s.district) {
            for (Taluka t : d.taluka) {
                if (t.tal_id.equals(talId)) {
                    return t.taluka;
                }
            }
        }
        return "";
    }

    private static String v(Map<String, String> p, String key) {
        String value = p.get(key);
        return value == null ? "" : value.trim();
    }

    private static Map<String, String> pick(Map<String, String> from, List<String> keys) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String k : keys) {
            out.put(k, from.getOrDefault(k, ""));
        }
        return out;
    }

    private static List<Map<String, String>> copy(List<Map<String, String>> list) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> m : list) {
            out.add(new LinkedHashMap<>(m));
        }
        return out;
    }

    private static <T> T existing(T found, String id) {
        if (found == null) {
            throw new IllegalArgumentException("No such record: " + id);
        }
        return found;
    }
}
