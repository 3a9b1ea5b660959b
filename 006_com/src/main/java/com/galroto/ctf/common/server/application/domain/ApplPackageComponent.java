package com.galroto.ctf.common.server.application.domain;

import java.io.Serializable;

/**
 * Interface for ApplPackageComponent: a component of an application package.
 */
public interface ApplPackageComponent extends Serializable {
}
