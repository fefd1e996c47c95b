/*
 * Typed symbol that records the class it belongs to in clsym, set through setClass or directly, as
 * ClassSym.addMethod does.
 */
package org.sr.idlc.compiler.sym;

public class ClassFieldSym extends TypedSym
{
    public ClassSym clsym;
    
    
    public ClassFieldSym(int type)
    {
        super(type);
    }

    
    public void setClass(ClassSym _clsym) { clsym = _clsym; }
}
