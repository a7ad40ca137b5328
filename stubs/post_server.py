#!/usr/bin/env python3
"""Stand-in for the post server that LatestPost asks (the real one can't be had here).

GET /?post_seq=..&item_name=.. answers {"result": [...]} with the posts in posts.json that match
every parameter given; GET /<image_path1> serves that post's image.
Run: python3 stubs/post_server.py [port]   (default 8457, the app's post_server setting)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qsl, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "posts.json"), encoding="utf-8") as f:
    DATA = json.load(f)
EQUAL = ("post_seq", "user_seq")
CONTAINED = ("item_name", "item_description", "working_percentage")
POSTER = ("user_name", "user_phone", "user_whatsapp", "user_email")


def matches(post, query):
    poster = DATA["users"].get(post["user_seq"], {})
    for key, value in query.items():
        value = value.strip()
        if key in EQUAL and post[key] != value:
            return False
        if key in CONTAINED and value not in post[key]:
            return False
        if key in POSTER and poster.get(key) != value:
            return False
    return True


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        images = {"/" + post["image_path1"] for post in DATA["posts"]}
        if url.path in images:
            with open(os.path.join(HERE, url.path[1:]), "rb") as f:
                self.answer("image/png", f.read())
        elif url.path == "/":
            query = dict(parse_qsl(url.query))
            result = [post for post in DATA["posts"] if matches(post, query)]
            self.answer("application/json", json.dumps({"result": result}, ensure_ascii=False).encode())
        else:
            self.send_error(404)

    def answer(self, content_type, body):
        self.send_response(200)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8457
    HTTPServer(("127.0.0.1", port), Handler).serve_forever()
