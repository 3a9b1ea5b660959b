package com.galroto.ctf.common.server.tag.domain;

import java.io.Serializable;

/**
 * Interface for TagArtifactMapping: one tag set on one artifact.
 */
public interface TagArtifactMapping extends Serializable {
}
