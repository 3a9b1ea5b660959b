package com.galroto.ctf.core;

/**
 * Handle of a folder of an extension application in the core object tree.
 */
public interface IFolder {
}
