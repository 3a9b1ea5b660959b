package com.galroto.ctf.common.server.application.domain;

import java.io.Serializable;

/**
 * Interface for ApplPackageAttribute: a name/value attribute of an application package.
 */
public interface ApplPackageAttribute extends Serializable {
}
