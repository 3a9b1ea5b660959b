package com.galroto.ctf.core;

/**
 * Handle of a project of an extension application in the core object tree.
 */
public interface IProject {
}
