/*
 * Parses an identifier held by the parent key into four underscore-separated parts and exposes
 * them through getters. The constructor passes the id to the parent, then validateAndSet reads it
 * back, splits it and fills the fields, throwing SfSystemException when the shape is wrong.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;

public class IntegratedAppObjectKey extends GlobalPlugComponentKey implements IntegratedAppObjectKeyInterface {
    private String mGlplId;
    private String mGuid;
    private String mIntAppId;
    private String mProjectPrefix;
    private String mObjectId;

    public IntegratedAppObjectKey(String id) {
        super(id);
        validateAndSet();
    }

    public String getGlplId() {
        return mGlplId;
    }

    public String getGuid() {
        return mGuid;
    }

    public String getIntegratedAppId() {
        return mIntAppId;
    }

    public String getProjectPrefix() {
        return mProjectPrefix;
    }

    public String getObjectId() {
        return mObjectId;
    }

    private void validateAndSet() {
        String delimiter = "_";
        // super.getGuid returns the parent's full id, while this class's own getGuid returns only
        // prefix_objectId.
        mGlplId = super.getGuid();
        String[] s = mGlplId.split(delimiter);
        if (s.length < 4) {            
            reset();
            throw new SfSystemException("Invalid id: "+mGlplId+" Id should be of the form glpl_prplXXXX_prefix_objectId");
        }
        // Only exactly four parts pass: fewer fail above, and a fifth part reaches the default
        // case.
        for (int i=0;i<s.length;i++) {
            switch (i) {
                case 0:
                    break;
                case 1: if (!s[i].startsWith("prpl")) {
                            reset();
                            throw new SfSystemException("Integrated application id should be of the form prplXXXX: "+s[i]);
                        }
                        mIntAppId = s[i];
                        break;
                case 2: mProjectPrefix = s[i];
                        break;
                case 3: mObjectId = s[i];
                        // For example, "glpl_prpl12_abc_42" yields prpl12, prefix abc, objectId 42
                        // and guid "abc_42".
                        mGuid = s[i-1]+delimiter+s[i];
                        break;
                default: reset();
                         throw new SfSystemException("Invalid id: "+mGlplId+" Id should be of the form glpl_prplXXXX_prefix_objectId");
            }
        }
    }

    /**
     * Clears fields already filled by earlier loop steps before an error is thrown.
     */
    private void reset() {
        mGlplId = null;
        mIntAppId = null;
        mProjectPrefix = null;
        mObjectId = null;
        mGuid = null;
    }
}
