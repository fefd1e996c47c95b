/*
 * Empty class with no members; interfaces are represented by ClassSym with a classsize of 0
 * instead.
 */
package org.sr.idlc.compiler.sym;

public class InterfaceSym
{
}
