/*
 * Enumerates two pass values, Synchronous and Asynchronous, for access change events.
 */
package com.galroto.ctf.scm.service;

public enum ScmAccessChangeEventPass {
    Synchronous, Asynchronous;
}
