package com.galroto.ctf.core;

/**
 * Handle of a item of an extension application in the core object tree.
 */
public interface IItem {
}
