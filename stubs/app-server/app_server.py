#!/usr/bin/env python3
"""Small working stand-in for the app's own mobile API server, which can't be had here.

Serves, on this machine, the calls that the app's start, tracking, post-office and sign-in jobs
make, in the forms that the request factories (ru.welreza.android.data.http.request.factory) and
Retrofit interfaces (data.provider.api, ru.welreza.android.repository, domain.provider.api) give:
<base>/<version>/<method>, e.g. http://localhost:8090/mobile-api/method/8.9/track.items.ex.get.
GET parameters come in the query, POST ones as a form body or (auth.signin/* and attest/*) a JSON
body; the caller's token is the MobileApiAccessToken header. A failed call answers HTTP 4xx with
{"code", "desc"}, as MobileApiRequestExecutor and HttpClientRetrofit read it.
  device:   POST auth.signin (form) -> {accessToken}; POST auth.signin/prepare -> {nonce};
            POST auth.signin/push -> nonce, the push code goes to the outbox;
            POST auth.signin/complete -> {accessToken} for a nonce it gave (a push nonce wants its code);
            POST attest/push, attest/device; POST user.device.update; GET notifications.push.enable;
            GET application.settings (from data.json)
  tracking: POST track.item.create / track.item.update (rpoId, itemName); GET track.items.delete?rpoId[]=;
            GET track.items.ex.get -> {items, offices, unreadEzp}; GET track.item.get?rpoId= -> the item
            with its history (from data.json; an unknown barcode has none)
  offices:  POST offices.find.nearby (latitude, longitude, top, searchRadius in metres) -> [office];
            GET offices.pickup.nearby (same, ukdIndex); POST offices.find.byCode (postalCode) -> {office}
  sign-in:  POST auth.info.change (form) -> user info; a new phone gets an SMS code in the outbox and
            phoneConfirmationId/smsCodeLength (otpLength digits); GET auth.phone.confirm?code&phone&confirmId takes it;
            GET auth.info.get; POST auth.pochta.id.login/start, auth.pochta.id.login/accept
Sign-in with the state service, payments, ads and push delivery are not served here.
GET /sent lists what a real server would have sent (SMS and push codes). Nothing is canned: each
answer comes from the request, data.json (offices, item histories) and what earlier calls stored.
The app reads its base address from the system property welreza.api.url (MobileApiInfo).
Run: python3 app_server.py [--port 8090] [--data data.json]
"""
import argparse, base64, json, math, os, re, secrets, threading, time
from datetime import datetime
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, parse_qs

LOCK = threading.Lock()
STATE = {"tokens": {}, "nonces": {}, "confirms": {}, "sessions": {}, "sent": []}
DATA = {"settings": {}, "offices": [], "items": {}}
METHOD = re.compile(r"^(?:.*?/)?\d+(?:\.\d+)*/(?P<method>[^?]+)$")


class ApiError(Exception):
    def __init__(self, status, code, desc):
        super().__init__(desc)
        self.status, self.code, self.desc = status, code, desc


def one(params, name, required=True):
    value = params.get(name, [None])[0]
    if required and not value:
        raise ApiError(400, 1001, "parameter %s is missing" % name)
    return value


def new_token():
    return secrets.token_hex(16)


def issue_access_token(device):
    token = new_token()
    STATE["tokens"][token] = {"device": device, "items": {}, "user": {"isRegistered": False}}
    return token


def account(headers):
    token = headers.get("MobileApiAccessToken") or ""
    found = STATE["tokens"].get(token)
    if found is None:
        raise ApiError(401, 1005, "access token is unknown")
    return found


def new_nonce(operation, device_id, device_token):
    nonce = {"nonceBase64": base64.b64encode(secrets.token_bytes(24)).decode(),
             "timestamp": int(time.time() * 1000), "operation": operation}
    STATE["nonces"][nonce["nonceBase64"]] = {"deviceId": device_id, "deviceToken": device_token,
                                             "operation": operation, "pushCode": None}
    return nonce


def find_office(postal_code):
    return next((o for o in DATA["offices"] if o["postalCode"] == postal_code), None)


def distance(office, lat, lon):
    """Metres along the earth's surface."""
    p1, p2 = math.radians(lat), math.radians(office["latitude"])
    dp, dl = p2 - p1, math.radians(office["longitude"] - lon)
    a = math.sin(dp / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(dl / 2) ** 2
    return round(2 * 6371000 * math.asin(math.sqrt(a)), 1)


def nearby(params, lat_name="latitude", lon_name="longitude"):
    lat, lon = float(one(params, lat_name)), float(one(params, lon_name))
    radius = float(one(params, "searchRadius", False) or "inf")
    top = int(one(params, "top", False) or len(DATA["offices"]))
    found = [dict(o, distance=distance(o, lat, lon)) for o in DATA["offices"]]
    return sorted((o for o in found if o["distance"] <= radius), key=lambda o: o["distance"])[:top]


def history(barcode):
    entries = []
    for step in DATA["items"].get(barcode, {}).get("history", []):
        office = find_office(step["office"])
        entries.append({"operationType": step["operationType"], "operationStatus": step["operationStatus"],
                        "operationDate": step["operationDate"], "operationOfficeIndex": step["office"],
                        "operationAddress": office and "%s, %s" % (office["regionSettlement"], office["addressSource"]),
                        "hasOperationOffice": office is not None, "operationOffice": office, "countryCode": "RU",
                        "operationText": step["text"], "operationDescription": step["description"]})
    return entries


def tracked_item(barcode, tracked, detailed):
    known = {k: v for k, v in DATA["items"].get(barcode, {}).items() if k != "history"}
    steps = history(barcode)
    item = dict(known, rpoId=barcode, itemName=tracked.get("itemName") if tracked else None,
                createDate=tracked.get("createDate") if tracked else None,
                firstHistoryItem=steps[0] if steps else None, lastHistoryItem=steps[-1] if steps else None,
                showDescriptionForEmptyHistory=not steps, untrackable=barcode not in DATA["items"])
    if detailed:
        item["historyItems"] = steps
    return item


def user_info(user):
    return {k: v for k, v in user.items() if not k.startswith("_")}


def handle(method, params, body, headers):
    if method == "auth.signin":
        device = {k: one(params, k) for k in ("deviceId", "deviceToken")}
        return {"accessToken": issue_access_token(device)}
    if method == "auth.signin/prepare":
        return {"nonce": new_nonce("PLATFORM_ATTESTATION_NEEDED", body["deviceId"], body["deviceToken"])}
    if method in ("auth.signin/push", "attest/push"):
        given = STATE["nonces"].get((body.get("nonce") or {}).get("nonceBase64"))
        if given is None:
            raise ApiError(400, 3301, "nonce is unknown")
        nonce = new_nonce("PUSH_NEEDED", given["deviceId"], body.get("deviceToken", given["deviceToken"]))
        code = "%06d" % secrets.randbelow(10 ** 6)
        STATE["nonces"][nonce["nonceBase64"]]["pushCode"] = code
        STATE["sent"].append({"kind": "push", "to": body["pushToken"], "nonce": nonce["nonceBase64"], "code": code})
        return nonce
    if method in ("auth.signin/complete", "attest/device"):
        given = STATE["nonces"].pop((body.get("nonce") or {}).get("nonceBase64"), None)
        if given is None or given["deviceToken"] != body["deviceToken"]:
            raise ApiError(400, 3301, "nonce is unknown or was given to another device")
        if given["pushCode"] is not None and given["pushCode"] != body.get("attestationStatement"):
            raise ApiError(400, 3302, "push code does not match")
        if method == "attest/device":
            return None
        return {"accessToken": issue_access_token({"deviceId": body["deviceId"], "deviceToken": body["deviceToken"],
                                                   "deviceModel": body.get("deviceModel"), "os": body.get("os")})}
    if method == "application.settings":
        return DATA["settings"]
    if method == "auth.pochta.id.login/start":
        session = new_token()
        STATE["sessions"][session] = True
        return {"sessionId": session, "options": {"clientId": "app-server"}}

    user = account(headers)
    if method == "user.device.update":
        user["device"].update({k: v[0] for k, v in params.items()})
        return None
    if method == "notifications.push.enable":
        user["device"].update(pushToken=one(params, "pushToken"), provider=one(params, "provider", False))
        return None
    if method in ("track.item.create", "track.item.update"):
        barcode = one(params, "rpoId").strip().upper()
        tracked = user["items"].get(barcode)
        if method == "track.item.update" and tracked is None:
            raise ApiError(404, 1301, "item %s is not tracked" % barcode)
        if tracked is None:
            tracked = user["items"][barcode] = {"createDate": datetime.now().strftime("%Y-%m-%dT%H:%M:%S")}
        tracked["itemName"] = one(params, "itemName", False)
        return tracked_item(barcode, tracked, False)
    if method == "track.items.delete":
        for barcode in params.get("rpoId[]", []):
            user["items"].pop(barcode.strip().upper(), None)
        return {}
    if method == "track.items.ex.get":
        items = [tracked_item(b, t, False) for b, t in user["items"].items()]
        codes = {i["lastHistoryItem"]["operationOfficeIndex"] for i in items if i["lastHistoryItem"]}
        return {"items": items, "offices": [o for o in DATA["offices"] if o["postalCode"] in codes],
                "unreadEzp": False}
    if method == "track.item.get":
        barcode = one(params, "rpoId").strip().upper()
        return tracked_item(barcode, user["items"].get(barcode), True)
    if method == "offices.find.nearby":
        return nearby(params)
    if method == "offices.pickup.nearby":
        return nearby(params)
    if method == "offices.find.byCode":
        office = find_office(one(params, "postalCode"))
        if office is None:
            raise ApiError(404, 1401, "no office has this postal code")
        return {"office": office}
    if method == "auth.info.get":
        return user_info(user["user"])
    if method == "auth.info.change":
        info = user["user"]
        for name in ("firstName", "middleName", "lastName", "email", "address"):
            if name in params:
                info[name] = params[name][0]
        info.pop("phoneConfirmationId", None)
        info.pop("smsCodeLength", None)
        phone = one(params, "phone", False)
        if phone and phone != info.get("phone"):
            length = DATA["settings"]["otpLength"]
            confirm_id, code = new_token(), "%0*d" % (length, secrets.randbelow(10 ** length))
            STATE["confirms"][confirm_id] = {"user": info, "phone": phone, "code": code}
            STATE["sent"].append({"kind": "sms", "to": phone, "code": code})
            info.update(phoneConfirmationId=confirm_id, smsCodeLength=len(code))
        return user_info(info)
    if method == "auth.phone.confirm":
        pending = STATE["confirms"].get(one(params, "confirmId"))
        if pending is None or pending["user"] is not user["user"] or pending["phone"] != one(params, "phone"):
            raise ApiError(400, 1101, "no code was sent for this phone")
        if pending["code"] != one(params, "code"):
            raise ApiError(400, 1102, "the code is wrong")
        del STATE["confirms"][one(params, "confirmId")]
        user["user"].update(phone=pending["phone"], isRegistered=True)
        return None
    if method == "auth.pochta.id.login/accept":
        if not one(params, "accessToken") or not one(params, "idToken"):
            raise ApiError(400, 1001, "tokens are missing")
        user["user"]["isRegistered"] = True
        return user_info(user["user"])
    raise ApiError(404, 1000, "method %s is not served" % method)


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, payload):
        body = b"" if payload is None else json.dumps(payload, ensure_ascii=False).encode()
        self.send_response(status if body or status >= 400 else 204)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def read_body(self):
        """The body by its length, or chunk by chunk (the app's form bodies give no length)."""
        if "chunked" not in (self.headers.get("Transfer-Encoding") or ""):
            return self.rfile.read(int(self.headers.get("Content-Length") or 0))
        body = b""
        while True:
            size = int(self.rfile.readline().split(b";")[0], 16)
            chunk = self.rfile.read(size + 2)[:size]
            if size == 0:
                return body
            body += chunk

    def serve(self):
        url = urlparse(self.path)
        raw = self.read_body().decode("utf-8")
        if url.path == "/sent":
            with LOCK:
                return self.answer(200, STATE["sent"])
        match = METHOD.match(url.path)
        if match is None:
            return self.answer(404, {"code": 1000, "desc": "no method in " + url.path})
        params = parse_qs(url.query)
        body = {}
        if raw and "json" in (self.headers.get("Content-Type") or ""):
            body = json.loads(raw)
        elif raw:
            for name, values in parse_qs(raw, keep_blank_values=True).items():
                params.setdefault(name, []).extend(values)
        try:
            with LOCK:
                self.answer(200, handle(match.group("method"), params, body, self.headers))
        except ApiError as e:
            self.answer(e.status, {"code": e.code, "desc": e.desc})
        except (KeyError, ValueError) as e:
            self.answer(400, {"code": 1001, "desc": "bad request: %s" % e})

    do_GET = do_POST = do_DELETE = serve


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=8090)
    parser.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"))
    args = parser.parse_args()
    with open(args.data, encoding="utf-8") as f:
        DATA.update(json.load(f))
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("app server on http://localhost:%d/mobile-api/method" % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
