package com.pelronor.ta3.view.util;

import com.sun.mirror.apt.AnnotationProcessor;
import com.sun.mirror.apt.AnnotationProcessorEnvironment;
import com.sun.mirror.apt.AnnotationProcessorFactory;
import com.sun.mirror.declaration.AnnotationTypeDeclaration;
import com.sun.tools.apt.Main;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;

/**
 * apt factory that hands classes carrying the Struts tag annotations to TagDocProcessor.
 */
public class TagDocFactory implements AnnotationProcessorFactory {

	// Struts tag annotations handled by TagDocProcessor
	private static final Collection<String> supportedAnnotations = 
		Collections.unmodifiableCollection(Arrays.asList("org.apache.struts2.views.annotations.StrutsTag"
				,"org.apache.struts2.views.annotations.StrutsTagAttribute"));

	// No supported options     
	public Collection<String> supportedOptions() {
		return Collections.emptySet();  
	}     
	public Collection<String> supportedAnnotationTypes() {     
		return supportedAnnotations;  
	}   
	public AnnotationProcessor getProcessorFor( 
			Set<AnnotationTypeDeclaration> atds,     
			AnnotationProcessorEnvironment env) {   
		return new TagDocProcessor(env);        
	}     

	/**
	 * Runs apt with this factory over the source files named in args (after apt options such as
	 * "-s DIR", the folder of the page), outside of any build.
	 */
	public static void main(String[] args) throws InstantiationException ,IllegalAccessException {       
		Main.process(new TagDocFactory(), args); 

	}

}
