#!/usr/bin/env python3
"""Plain stand-in for the ad service of the ads SDK (ru.elsator), which is not rebuilt.

It answers the SDK's ad requests so that the SDK's code runs on this machine:
  POST /v2/ad   JSON {"placements": [{"placement_id", "required_ad_type": banner|native|video,
                "width", "height", "is_instl", "is_rewarded"}], "bundle", ...}
                -> {"ads": [one placement answer per requested placement]}; a banner carries an
                HTML markup, a native ad its assets, a video ad a VAST 3 document.
  GET  /t/<event>?...   a tracking URL (load, impression, click, VAST quartiles): recorded.
  GET  /media/ad.mp4    a stand-in media file (a few bytes, not a playable video).
  GET  /received        what was requested and tracked so far, as JSON.
Every URL in an answer points back at this server. The SDK reads its address from the system
property elsator.api.url (default http://localhost:8089/).
Run: python3 ads_server.py [--port 8089]
"""
import argparse, itertools, json, threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse

LOCK = threading.Lock()
LOG = {"requests": [], "tracked": []}
IDS = itertools.count(1)


def event_urls(base, creative_id):
    return {name: ["%st/%s?creative=%d" % (base, name, creative_id)]
            for name in ("load", "impression", "click", "start", "first_quartile",
                         "midpoint", "third_quartile", "complete")}


def vast(base, creative_id, title):
    track = "".join('<Tracking event="%s"><![CDATA[%st/%s?creative=%d]]></Tracking>' % (e, base, e, creative_id)
                    for e in ("start", "firstQuartile", "midpoint", "thirdQuartile", "complete"))
    return ('<?xml version="1.0" encoding="UTF-8"?><VAST version="3.0"><Ad id="%d"><InLine>'
            '<AdSystem>stand-in</AdSystem><AdTitle>%s</AdTitle><Description>Stand-in video ad</Description>'
            '<Impression><![CDATA[%st/impression?creative=%d]]></Impression><Creatives><Creative><Linear skipoffset="00:00:05">'
            '<Duration>00:00:10</Duration><TrackingEvents>%s</TrackingEvents>'
            '<VideoClicks><ClickThrough><![CDATA[%sclick-target]]></ClickThrough>'
            '<ClickTracking><![CDATA[%st/click?creative=%d]]></ClickTracking></VideoClicks>'
            '<MediaFiles><MediaFile delivery="progressive" type="video/mp4" width="640" height="360">'
            '<![CDATA[%smedia/ad.mp4]]></MediaFile></MediaFiles></Linear></Creative></Creatives>'
            '</InLine></Ad></VAST>') % (creative_id, title, base, creative_id, track, base, base, creative_id, base)


def answer(base, placement):
    kind = placement.get("required_ad_type", "native")
    creative_id = next(IDS)
    settings = {"creative_id": creative_id, "adomain": "example.test", "link": base + "click-target",
                "juristic_info": "Stand-in advertiser"}
    content = {"creative_settings": settings, "ad_format": kind, "event_urls": event_urls(base, creative_id)}
    if kind == "banner":
        width, height = placement.get("width") or 320, placement.get("height") or 50
        content.update(width=width, height=height,
                       markup='<html><body style="margin:0;background:#1565c0;color:#fff">'
                              '<a href="%sclick-target" style="color:#fff">Stand-in ad %d</a></body></html>' % (base, creative_id))
    elif kind == "video":
        content["markup"] = vast(base, creative_id, "Stand-in video %d" % creative_id)
    else:
        content["assets"] = [{"type": "title", "value": "Stand-in ad %d" % creative_id},
                             {"type": "description", "value": "A plain ad from the stand-in server"},
                             {"type": "button", "value": "Open"}, {"type": "age", "value": "0+"},
                             {"type": "image", "value": base + "media/image.png"}]
    return {"placement_id": placement.get("placement_id", 0), "publisher_id": 1, "creatives_amount": 1,
            "ad_response_type": kind, "mediation": [],
            "creatives": [{"content": content, "elsator_bid": 1.0, "impression_id": "imp-%d" % creative_id}]}


class Handler(BaseHTTPRequestHandler):
    def base(self):
        return "http://%s/" % self.headers.get("Host", "localhost:8089")

    def send(self, code, body=b"", kind="application/json"):
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        if urlparse(self.path).path.rstrip("/") != "/v2/ad":
            return self.send(404)
        try:
            request = json.loads(raw or b"{}")
        except ValueError:
            return self.send(400)
        with LOCK:
            LOG["requests"].append(request)
        ads = [answer(self.base(), p) for p in request.get("placements", [])]
        self.send(200, json.dumps({"ads": ads}).encode())

    def do_GET(self):
        url = urlparse(self.path)
        if url.path.startswith("/t/"):
            with LOCK:
                LOG["tracked"].append({"event": url.path[3:], "query": url.query})
            return self.send(200)
        if url.path.startswith("/media/"):
            return self.send(200, b"\x00" * 64, "application/octet-stream")
        if url.path == "/received":
            with LOCK:
                body = json.dumps(LOG).encode()
            return self.send(200, body)
        self.send(200, b"<html><body>Stand-in advertiser page</body></html>", "text/html")


if __name__ == "__main__":
    p = argparse.ArgumentParser()
    p.add_argument("--port", type=int, default=8089)
    ThreadingHTTPServer(("127.0.0.1", p.parse_args().port), Handler).serve_forever()
