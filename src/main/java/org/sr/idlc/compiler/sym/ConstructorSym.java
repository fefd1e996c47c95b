package org.sr.idlc.compiler.sym;

/**
 * A method symbol typed as a constructor (8), so isConstructor returns true.
 */
public class ConstructorSym extends MethodSym
{
    public ConstructorSym(String _name)
    {
        super(_name);
        type = 8;
    }
    
    
    public ConstructorSym(String _name, ModifiersSym modifs)
    {
        super(_name);
        type = 8;
        setModifiers(modifs);
    }
        
}
