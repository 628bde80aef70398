// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar.cache): the in-memory
// cookies; a new cookie replaces the one with the same name, domain, path and security.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

public class SetCookieCache implements Iterable<Cookie> {
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            cookies.put(cookie.secure() + "|" + cookie.domain() + "|" + cookie.path() + "|" + cookie.name(), cookie);
        }
    }

    @Override
    public Iterator<Cookie> iterator() {
        return cookies.values().iterator();
    }
}
