/*
 * Shows a custom event handler found through its annotations, with a folder passed to it in the
 * SOAP 6.x form. The test reads the annotation values, turns a FolderDO into its API object, wraps
 * that object in an EventContext and calls the handler method by reflection, as a dispatcher
 * would. It also checks that an unknown API level or an unsupported object type is refused.
 */
package com.jalvinex.sf.server.apps.sfmain.event;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.webservices.cemain.GenericFolderSoapDO;
import com.galroto.ctf.events.EventContext;
import com.galroto.ctf.events.EventListener;
import com.galroto.ctf.events.SoapVersion;
import com.galroto.ctf.events.Synchronous;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.types.ArtifactHistoryType;
import com.jalvinex.sf.server.types.DocumentFolderKey;
import com.jalvinex.sf.server.types.DocumentFolderType;
import com.jalvinex.sf.server.types.FolderPath;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Test;

/**
 * A custom event handler found by its 004_events annotations is handed the event's data as
 * the SOAP 6.x object that ApiHelper marshals, through an EventContext.
 */
public class CustomEventHandlerTest {

    /**
     * The class annotation declares which SOAP version the handler expects its data in.
     */
    @EventListener(version = SoapVersion.SOAP_60)
    public static class FolderHandler {
        /**
         * Records what the handler read, so the test can check it after the call.
         */
        String mSeen;

        /**
         * The topic is a pattern, so one method receives every topic under "object.folder.".
         */
        @Synchronous(topic = "object.folder.*")
        public void onFolder(EventContext context) {
            // The cast holds only because the data was turned into its API object at API level 6.1
            // before it reached the context.
            GenericFolderSoapDO folder = (GenericFolderSoapDO) context.getOriginalData();
            mSeen = folder.getId() + " " + folder.getPath() + " " + folder.getTitle();
        }
    }

    private static FolderDO folder() {
        FolderDO folder = new FolderDO();
        folder.setId(new DocumentFolderKey("docf1001"));
        folder.setType(DocumentFolderType.getType());
        folder.setPath(FolderPath.createFolderPathFromString("projects.p1/docman.specs"));
        folder.setTitle("Specs");
        return folder;
    }

    @Test
    public void annotatedHandlerGetsMarshaledFolder() throws Exception {
        assertEquals(SoapVersion.SOAP_60, FolderHandler.class.getAnnotation(EventListener.class).version());
        Method onFolder = FolderHandler.class.getMethod("onFolder", EventContext.class);
        Synchronous synchronous = onFolder.getAnnotation(Synchronous.class);
        assertArrayEquals(new String[] {"object.folder.*"}, synchronous.topic());
        // The annotation sets only the topic, so user and rank keep their defaults: an empty
        // string and 50.
        assertEquals("", synchronous.user());
        assertEquals(50, synchronous.rank());

        Object data = ApiHelper.marshalDataObject(CustomEventConstants.API_LEVEL_61, folder());
        // This context answers only getOriginalData; every other method returns null.
        EventContext context = (EventContext) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {EventContext.class},
                (proxy, method, args) -> method.getName().equals("getOriginalData") ? data : null);
        FolderHandler handler = new FolderHandler();
        // Called by reflection through the looked-up Method, the same way a dispatcher would call
        // it.
        onFolder.invoke(handler, context);
        assertEquals("docf1001 projects.p1/docman.specs Specs", handler.mSeen);
    }

    @Test
    public void unknownApiLevelOrMarshalerIsRefused() throws Exception {
        try {
            // "6.0" is not an accepted API level, so InvalidApiLevelException is thrown before any
            // marshaling.
            ApiHelper.marshalDataObject("6.0", folder());
            fail();
        } catch (InvalidApiLevelException expected) {
        }
        ItemDO history = new ItemDO();
        // An artifact history item at a valid level has no marshaler, so
        // UnsupportedEventObjectTypeException is thrown.
        history.setType(ArtifactHistoryType.getType());
        try {
            ApiHelper.marshalDataObject(CustomEventConstants.API_LEVEL_61, history);
            fail();
        } catch (UnsupportedEventObjectTypeException expected) {
        }
    }
}
