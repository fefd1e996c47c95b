/*
 * Symbol for a method parameter; the three-argument constructor sets its type and gives an array
 * parameter 4 bytes and any other parameter its type's size, which MethodSym.addParameter uses to
 * place it on the stack.
 */
package org.sr.idlc.compiler.sym;

import org.sr.idlc.compiler.symtab.Symbol;

public class ParameterSym extends TypedSym
{
    public ParameterSym(String name) 
    { 
        super(Symbol.PARAMETER);
        this.name = name;
    }
    
    
    public ParameterSym(String name, TypedSym type, boolean array)
    {
        super(Symbol.PARAMETER);
        this.name = name;
        this.typesym = type;
        this.array = array;
        if (array == true) {
            this.size = 4;
        } else {
            this.size = type.size;
        }
    }

     
}
