#!/usr/bin/env python3
"""Stand-in for the analytics SDK's collecting server (ru.telvolin), which can't be had.

Takes the SDK's batches: POST <path>?flowId=... with a protobuf ListMessageRequest body
(field 1: repeated MessageRequest). Each batch is kept, one JSON line per request, in
received.jsonl beside this file (or the file given by --store): flowId, the number of
messages, the raw body in base64 and the fields read from the wire format.
GET /received answers what has been kept. Point the SDK at it with the system property
telvolin.api.url (default http://localhost:8088/metric-api/api/message/protobuf/mobile/v1).
Run: python3 collector.py [--port 8088] [--store FILE]
"""
import argparse, base64, json, os, threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, parse_qs

LOCK = threading.Lock()


def read_varint(data, i):
    shift = result = 0
    while True:
        b = data[i]; i += 1
        result |= (b & 0x7F) << shift
        if b < 0x80:
            return result, i
        shift += 7


def decode(data):
    """Protobuf wire format to {field: [values]}; length-delimited values are read as a
    nested message when they parse as one, else as text, else as base64."""
    fields, i = {}, 0
    while i < len(data):
        key, i = read_varint(data, i)
        number, wire = key >> 3, key & 7
        if number == 0:
            raise ValueError("field 0")
        if wire == 0:
            value, i = read_varint(data, i)
        elif wire == 1:
            value, i = int.from_bytes(data[i:i + 8], "little"), i + 8
        elif wire == 5:
            value, i = int.from_bytes(data[i:i + 4], "little"), i + 4
        elif wire == 2:
            size, i = read_varint(data, i)
            raw, i = data[i:i + size], i + size
            if i > len(data):
                raise ValueError("truncated")
            value = read_bytes(raw)
        else:
            raise ValueError("wire type %d" % wire)
        fields.setdefault(str(number), []).append(value)
    return fields


def read_bytes(raw):
    try:
        text = raw.decode("utf-8")
        if text.isprintable():
            return text
    except UnicodeDecodeError:
        pass
    try:
        return decode(raw)
    except (ValueError, IndexError):
        return base64.b64encode(raw).decode()


class Handler(BaseHTTPRequestHandler):
    store = "received.jsonl"

    def do_POST(self):
        url = urlparse(self.path)
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        flow_id = parse_qs(url.query).get("flowId", [""])[0]
        try:
            fields = decode(body)
        except (ValueError, IndexError):
            self.send_response(400); self.end_headers(); return
        record = {"path": url.path, "flowId": flow_id,
                  "userAgent": self.headers.get("User-Agent", ""),
                  "messages": len(fields.get("1", [])),
                  "body": base64.b64encode(body).decode(), "fields": fields}
        with LOCK, open(self.store, "a") as f:
            f.write(json.dumps(record) + "\n")
        self.send_response(200); self.send_header("Content-Length", "0"); self.end_headers()

    def do_GET(self):
        if urlparse(self.path).path != "/received":
            self.send_response(404); self.end_headers(); return
        with LOCK:
            lines = open(self.store).read().splitlines() if os.path.exists(self.store) else []
        out = ("[" + ",".join(lines) + "]").encode()
        self.send_response(200); self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(out))); self.end_headers(); self.wfile.write(out)


if __name__ == "__main__":
    p = argparse.ArgumentParser()
    p.add_argument("--port", type=int, default=8088)
    p.add_argument("--store", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "received.jsonl"))
    a = p.parse_args()
    Handler.store = a.store
    ThreadingHTTPServer(("127.0.0.1", a.port), Handler).serve_forever()
