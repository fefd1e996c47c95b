/*
 * Method symbol retagged with the constructor type code so isConstructor is true;
 * SymbolTree.findMethod, which tests only the method code, does not return these.
 */
package org.sr.idlc.compiler.sym;

import org.sr.idlc.compiler.symtab.Symbol;

public class ConstructorSym extends MethodSym
{
    public ConstructorSym(String _name)
    {
        super(_name);
        type = Symbol.CLASSCONSTRUCTOR;
    }
    
    
    public ConstructorSym(String _name, ModifiersSym modifs)
    {
        super(_name);
        type = Symbol.CLASSCONSTRUCTOR;
        setModifiers(modifs);
    }
        
}
