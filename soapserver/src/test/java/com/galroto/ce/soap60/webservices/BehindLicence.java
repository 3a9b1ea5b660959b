package com.galroto.ce.soap60.webservices;

import com.galroto.ce.soap60.oauth.OAuthSoapTokenGenerator;
import com.galroto.ctf.oauth.OAuthSoapTokenParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.enterprise.inject.spi.CDI;

import org.jboss.weld.environment.se.Weld;

/**
 * Test-only: how in-process tests begin behind the licence check, which always refuses. It starts
 * the CDI container of the sign-in beans and hands out tokens as login makes them before its
 * licence check. Each test calls its SOAP class through a test-only subclass whose
 * validateTokenAndExactUsername parses the token as the server does and leaves out only the
 * licence call (and, in GalroToSoap, whose verifyLicense does nothing).
 */
public final class BehindLicence {

    private static boolean started;

    private BehindLicence() {
    }

    /** @return a token for the user, as login makes it before its licence check */
    public static synchronized String token(String userName, String password) throws Exception {
        if (!started) {
            new Weld().disableDiscovery().addBeanClasses(OAuthSoapTokenGenerator.class, OAuthSoapTokenParser.class)
                    .initialize();
            started = true;
        }
        return CDI.current().select(OAuthSoapTokenGenerator.class).get().generateToken(userName, password, false);
    }

    /** @return a token for the backend stand-in's first user, the site administrator */
    public static String adminToken() throws Exception {
        return token(adminSetting("username"), adminSetting("password"));
    }

    /** The backend stand-in's first user, as the server reads it. */
    public static String adminSetting(String name) throws IOException {
        Properties defaults = new Properties();
        InputStream in = BehindLicence.class.getResourceAsStream("/backend.properties");
        defaults.load(in);
        in.close();
        String key = "backend.admin." + name;
        return System.getProperty(key, defaults.getProperty(key));
    }
}
