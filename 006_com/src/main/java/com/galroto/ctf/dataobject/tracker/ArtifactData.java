/*
 * Serializable artifact data holding the nested CtfObject; being a static class, CtfObject can be
 * created and serialized without any ArtifactData.
 */
package com.galroto.ctf.dataobject.tracker;

import java.io.Serializable;

/**
 * Data of one artifact.
 */
public class ArtifactData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * An object that an artifact refers to, such as one of its tags.
     */
    public static class CtfObject implements Serializable {

        private static final long serialVersionUID = 1L;
    }
}
