/*
 * Holds the modifiers parsed for a declaration as a symbol of the modifiers kind: signedness,
 * which defaults to true, and abstract, native and const flags, which default to false.
 * TypedSym.setModifiers stores one of these, and TypedSym's is- methods read through it.
 */
package org.sr.idlc.compiler.sym;

import org.sr.idlc.compiler.symtab.Symbol;

public class ModifiersSym extends Symbol
{
    public boolean  signed      = true;
    public boolean  abstractm   = false;
    public boolean  nativem     = false;
    public boolean  constant    = false;
    
    
    public ModifiersSym()
    {
        super(Symbol.MODIFIERS);
    }


    public boolean isAbstract() 
    { 
        return abstractm; 
    }
    

    public void setAbstract(boolean _abstractm) 
    { 
        abstractm = _abstractm; 
    }
    

    public boolean isNative() 
    { 
        return nativem; 
    }
    

    public void setNative(boolean _nativem) 
    { 
        nativem = _nativem; 
    }


    public boolean isSigned() 
    { 
        return signed; 
    }

    
    public void setSigned(boolean _signed) 
    { 
        signed = _signed; 
    }
    

    public boolean isConst() 
    { 
        return constant; 
    }

    
    public void setConst(boolean _constant) 
    { 
        constant = _constant; 
    }    
}
