package com.galroto.ctf.common.server.tag.domain;

import java.io.Serializable;

/**
 * Interface for TagDocumentMapping: one tag set on one document.
 */
public interface TagDocumentMapping extends Serializable {
}
