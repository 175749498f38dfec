# Stand-in for the app's server (which is not part of this code): a small working replacement
# that serves on 127.0.0.1, ports 8080 and 10019, the endpoints the app posts to. Every answer is
# computed from the request and data.json (beside this file).
# Run: python3 stubs/server.py
import json
import os
import threading
from datetime import datetime, timedelta
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data.json'), encoding='utf-8') as f:
    DATA = json.load(f)


def value(body, key, default=''):
    v = body.get(key)
    return default if v is None or str(v) == '' else str(v)


def paged(items, body):
    page, rows = int(value(body, 'page', '1')), int(value(body, 'rows', '20'))
    return items[(page - 1) * rows:page * rows]


def stories(body):
    return DATA['stories']


def support(body):
    recs = DATA['supportRecords'].get(body['userId'], [])
    return paged([{'userName': r[0], 'supportNum': r[1], 'supportTime': r[2], 'userHeadImgUrl': ''}
                  for r in recs], body)


def consume(body):
    recs = DATA['consumeRecords'].get(body['userId'], [])
    return paged([{'activityName': r[0], 'useSupportValue': r[1], 'supportTime': r[2], 'activityIconUrl': ''}
                  for r in recs], body)


def crowd(body):
    now = datetime.now().replace(microsecond=0)
    out = []
    for c in DATA['crowdFunding']:
        if value(body, 'state', c['state']) != c['state'] or value(body, 'showInindex', c['showInindex']) != c['showInindex']:
            continue
        item = {k: v for k, v in c.items() if k not in ('beginDays', 'endDays')}
        begin, end = now + timedelta(days=c['beginDays']), now + timedelta(days=c['endDays'])
        item['biginTime'] = begin.strftime('%Y-%m-%d %H:%M:%S')
        item['lastTime'] = end.strftime('%Y-%m-%d %H:%M:%S')
        item['endDateStr'] = end.strftime('%Y-%m-%d %H:%M')
        item['outDate'] = now > end
        item['finalTime'] = int((end - now).total_seconds() * 1000)
        out.append(item)
    return paged(out, body)


def adverts(body):
    found = [a for a in DATA['adverts']
             if str(a['advertPostion']) == body['advertPostion'] and a['advertType'] == body['advertType']]
    return sorted(found, key=lambda a: a['advertSort'])


def activities(body):
    start = int(value(body, 'resultIndex', '0'))
    return DATA['activities'][start:start + int(value(body, 'resultSize', '5'))]


# port -> path -> (required fields, answer)
ROUTES = {
    8080: {
        '/appStory/storyAppIndex.do': ((), stories),
        '/frontActUserSupport/queryActUserSupport.do': (('userId',), support),
        '/frontActUserSupport/queryActUserUseSupport.do': (('userId',), consume),
        '/crowdFunding/queryCrowdFundingList.do': ((), crowd),
    },
    10019: {
        '/advertRecommend/pageAdvertRecommend': (('advertPostion', 'advertType'), adverts),
        '/advertRecommend/queryAdvertForGuessYouLike': (('advertPostion', 'advertType'), adverts),
        '/activity/recommendActivity': ((), activities),
    },
}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        raw = self.rfile.read(int(self.headers.get('Content-Length') or 0)).decode('utf-8')
        route = ROUTES[self.server.server_port].get(self.path.split('?')[0])
        if route is None:
            self.send_error(404)
            return
        if (self.headers.get('Content-Type') or '').startswith('application/json'):
            body = json.loads(raw) if raw.strip() else {}
        else:
            body = {k: v[0] for k, v in parse_qs(raw, keep_blank_values=True).items()}
        body = {k: value(body, k) for k in body}
        missing = [k for k in route[0] if not body.get(k)]
        if missing:
            answer = {'status': 400, 'msg': '缺少参数 ' + missing[0], 'data': []}
        else:
            answer = {'status': 200, 'msg': '成功', 'data': route[1](body)}
        out = json.dumps(answer, ensure_ascii=False).encode('utf-8')
        self.send_response(200)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(out)))
        self.end_headers()
        self.wfile.write(out)

    def log_message(self, *args):
        pass


ThreadingHTTPServer.allow_reuse_address = True
ThreadingHTTPServer.daemon_threads = True
threads = [threading.Thread(target=ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever)
           for port in ROUTES]
for t in threads:
    t.start()
for t in threads:
    t.join()
