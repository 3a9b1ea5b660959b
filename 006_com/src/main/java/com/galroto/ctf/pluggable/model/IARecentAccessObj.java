package com.galroto.ctf.pluggable.model;

import java.io.Serializable;

/**
 * Interface for IARecentAccessObj: a recently accessed object of an integrated application.
 */
public interface IARecentAccessObj extends Serializable {
}
