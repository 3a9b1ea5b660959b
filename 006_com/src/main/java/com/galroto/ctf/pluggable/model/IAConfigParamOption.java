package com.galroto.ctf.pluggable.model;

import java.io.Serializable;

/**
 * Interface for IAConfigParamOption: an option of an integrated application's configuration parameter.
 */
public interface IAConfigParamOption extends Serializable {
}
