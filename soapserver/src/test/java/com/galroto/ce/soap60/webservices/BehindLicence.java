package com.galroto.ce.soap60.webservices;

import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.oauth.OAuthSoapTokenGenerator;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.cemain.GalroToSoap;
import com.galroto.ce.soap60.webservices.filestorage.FileStorageAppSoap;
import com.galroto.ce.soap60.webservices.filestorage.SimpleFileStorageAppSoap;
import com.galroto.ce.soap60.webservices.pluggable.PluggableAppSoap;
import com.galroto.ce.soap60.webservices.tracker.TrackerAppSoap;
import com.galroto.ctf.oauth.OAuthSoapTokenParser;
import com.nimbusds.jwt.ReadOnlyJWTClaimsSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.enterprise.inject.spi.CDI;

import org.jboss.weld.environment.se.Weld;

/**
 * Test-only: how in-process tests begin behind the licence check, which always refuses. It starts
 * the CDI container of the sign-in beans and hands out tokens as login makes them before its
 * licence check. Each test calls its SOAP class through a test-only subclass whose
 * validateTokenAndExactUsername parses the token as the server does and leaves out only the
 * licence call (and, in GalroToSoap, whose verifyLicense does nothing); those that several tests
 * call are here, with makers of what the tests start from (users, projects, uploads, filters).
 */
public final class BehindLicence {

    /** The password of the users that {@link #user} makes. */
    public static final String PASSWORD = "Secret123";

    public static final GalroToSoap GALROTO = new GalroToSoap() {
        @Override
        protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String token, boolean triggerLicenseCheck)
                throws InvalidSessionFault {
            return super.validateTokenAndExactUsername(token, false);
        }

        @Override
        protected void verifyLicense(String oAuthToken) {
        }
    };

    public static final SimpleFileStorageAppSoap SIMPLE_FILES = new SimpleFileStorageAppSoap() {
        @Override
        protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String token, boolean triggerLicenseCheck)
                throws InvalidSessionFault {
            return super.validateTokenAndExactUsername(token, false);
        }
    };

    public static final FileStorageAppSoap FILES = new FileStorageAppSoap() {
        @Override
        protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String token, boolean triggerLicenseCheck)
                throws InvalidSessionFault {
            return super.validateTokenAndExactUsername(token, false);
        }
    };

    public static final TrackerAppSoap TRACKERS = new TrackerAppSoap() {
        @Override
        protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String token, boolean triggerLicenseCheck)
                throws InvalidSessionFault {
            return super.validateTokenAndExactUsername(token, false);
        }
    };

    public static final PluggableAppSoap PLUGGABLE = new PluggableAppSoap() {
        @Override
        protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String token, boolean triggerLicenseCheck)
                throws InvalidSessionFault {
            return super.validateTokenAndExactUsername(token, false);
        }
    };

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

    /** @return the name of a new user (the name and a unique suffix), whose password is {@link #PASSWORD} */
    public static String user(String token, String name) throws Exception {
        String unique = name + System.nanoTime();
        GALROTO.createUser(token, unique, unique + "@example.org", "User " + unique, "Acme", "en", "UTC", "ALM", false,
                false, PASSWORD);
        return unique;
    }

    /** @return the id of a new project (named by the name and a unique suffix) */
    public static String project(String token, String name) throws Exception {
        String unique = name + System.nanoTime();
        return GALROTO.createProject(token, unique, "Project " + unique, "For " + name).getId();
    }

    /** @return a filter of a list on the value of the field */
    public static SoapFilter[] filter(String name, String value) {
        SoapFilter filter = new SoapFilter();
        filter.setName(name);
        filter.setValue(value);
        return new SoapFilter[] { filter };
    }

    /** @return the names and values, given in turn */
    public static SoapNamedValues values(String... namesAndValues) {
        String[] names = new String[namesAndValues.length / 2];
        String[] values = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = namesAndValues[2 * i];
            values[i] = namesAndValues[2 * i + 1];
        }
        SoapNamedValues namedValues = new SoapNamedValues();
        namedValues.setNames(names);
        namedValues.setValues(values);
        return namedValues;
    }

    /** @return the id of a file uploaded (in one chunk) with the text */
    public static String upload(String token, String text) throws Exception {
        String fileId = SIMPLE_FILES.startFileUpload(token);
        SIMPLE_FILES.write(token, fileId, text.getBytes(StandardCharsets.UTF_8));
        SIMPLE_FILES.endFileUpload(token, fileId);
        return fileId;
    }
}
