package lib.page.core;

import java.util.Collection;
import java.util.List;

/**
 * Type constructor contract. substitute yields a constructor with the given substitution applied.
 */
public interface TypeConstructor extends TypeMarker {

    TypeConstructor substitute(TypeSubstitution substitution);

    ClassifierDescriptor getDeclarationDescriptor();

    Collection<TypeDescriptor> getTypeParameters();

    boolean isSuspend();

    List<TypeParameterDescriptor> getParameters();

    Visibility getVisibility();

}
