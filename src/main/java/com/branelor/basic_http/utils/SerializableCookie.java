/*
 * Turns an OkHttp cookie into a lowercase hex string and back, so it can be stored as text.
 * encodeCookie wraps the cookie with its host and Java-serializes it. The custom writeObject
 * writes each cookie field in a fixed order, and readObject reads them back in that order and
 * rebuilds the cookie with Cookie.Builder. decodeCookie turns the hex back into bytes and
 * deserializes them. Both methods return null when the object streams fail.
 */
package com.branelor.basic_http.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * A cookie written to and read from a string: its fields through an ObjectStream, as hex.
 */
public class SerializableCookie implements Serializable {

    private static final long serialVersionUID = 1L;

    public final String host;
    /**
     * Marked transient so default serialization skips it. writeObject and readObject carry its
     * fields instead.
     */
    private transient Cookie cookie;

    public SerializableCookie(String host, Cookie cookie) {
        this.host = host;
        this.cookie = cookie;
    }

    public static String encodeCookie(String host, Cookie cookie) {
        if (cookie == null) {
            return null;
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(os);
            outputStream.writeObject(new SerializableCookie(host, cookie));
            outputStream.flush();
        } catch (IOException e) {
            return null;
        }
        // Each byte becomes two hex digits: byte -1 masked to 255 becomes "ff". The mask stops
        // sign extension.
        StringBuilder sb = new StringBuilder(os.size() * 2);
        for (byte b : os.toByteArray()) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static Cookie decodeCookie(String cookieString) {
        int len = cookieString.length();
        byte[] bytes = new byte[len / 2];
        // Each pair of characters becomes one byte, and an odd trailing character is dropped. A
        // non-hex character gives digit -1, which yields a wrong byte value.
        for (int i = 0; i < len - 1; i += 2) {
            bytes[i / 2] = (byte) ((Character.digit(cookieString.charAt(i), 16) << 4)
                    + Character.digit(cookieString.charAt(i + 1), 16));
        }
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(bytes));
            return ((SerializableCookie) objectInputStream.readObject()).cookie;
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // The order of these writes must match the reads in readObject exactly.
        out.writeObject(cookie.name());
        out.writeObject(cookie.value());
        out.writeLong(cookie.expiresAt());
        out.writeObject(cookie.domain());
        out.writeObject(cookie.path());
        out.writeBoolean(cookie.secure());
        out.writeBoolean(cookie.httpOnly());
        out.writeBoolean(cookie.hostOnly());
        out.writeBoolean(cookie.persistent());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        boolean persistent = in.readBoolean();
        Cookie.Builder builder = new Cookie.Builder().name(name).value(value).path(path);
        // Only a persistent cookie gets an expiry. Without one, the builder produces a session
        // cookie.
        if (persistent) {
            builder.expiresAt(expiresAt);
        }
        // hostOnlyDomain keeps the cookie host-only, which domain() would not.
        if (hostOnly) {
            builder.hostOnlyDomain(domain);
        } else {
            builder.domain(domain);
        }
        if (secure) {
            builder.secure();
        }
        if (httpOnly) {
            builder.httpOnly();
        }
        cookie = builder.build();
    }
}
