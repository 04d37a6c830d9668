/*
 * Page side of the app's JS bridge (see BridgeWebView). The app runs this file after every page
 * load; run twice in one page it only signals again.
 *
 * window.WebViewJavascriptBridge:
 *   registerHandler(name, fn(data, responseCallback))  the app calls fn by name;
 *   callHandler(name, data, responseCallback)          calls the app's handler by name;
 *   send(data, responseCallback)                       goes to the app's default handler;
 *   defaultHandler                                     fn(data, responseCallback) for the app's send.
 * Data travels as strings; anything else is sent as its JSON text.
 */
(function () {
    var bridge = window.WebViewJavascriptBridge;
    if (!bridge) {
        var outbox = [];
        var handlers = {};
        var replies = {};
        var seq = 0;
        var signal = document.createElement('iframe');
        signal.style.display = 'none';
        document.documentElement.appendChild(signal);

        var asText = function (value) {
            return (value === undefined || value === null || typeof value === 'string') ? value : JSON.stringify(value);
        };
        var queue = function (message) {
            outbox.push(message);
            bridge._signal();
        };
        var call = function (message, responseCallback) {
            if (typeof responseCallback === 'function') {
                seq += 1;
                message.callId = 'p' + seq;
                replies[message.callId] = responseCallback;
            }
            queue(message);
        };

        bridge = {
            defaultHandler: null,
            registerHandler: function (name, fn) {
                handlers[name] = fn;
            },
            callHandler: function (name, data, responseCallback) {
                call({name: name, data: asText(data)}, responseCallback);
            },
            send: function (data, responseCallback) {
                call({data: asText(data)}, responseCallback);
            },
            _signal: function () {
                signal.src = 'bridge://queue';
            },
            _fetchQueue: function () {
                var all = JSON.stringify(outbox);
                outbox = [];
                return all;
            },
            _receive: function (json) {
                var message = JSON.parse(json);
                if (message.replyTo) {
                    var reply = replies[message.replyTo];
                    delete replies[message.replyTo];
                    if (reply) {
                        reply(message.data);
                    }
                    return;
                }
                var handler = message.name ? handlers[message.name] : bridge.defaultHandler;
                if (typeof handler !== 'function') {
                    return;
                }
                handler(message.data, function (responseData) {
                    if (message.callId) {
                        queue({replyTo: message.callId, data: asText(responseData)});
                    }
                });
            }
        };
        window.WebViewJavascriptBridge = bridge;

        var ready = document.createEvent('Events');
        ready.initEvent('WebViewJavascriptBridgeReady', false, false);
        ready.bridge = bridge;
        document.dispatchEvent(ready);
    }
    bridge._signal();
})();
