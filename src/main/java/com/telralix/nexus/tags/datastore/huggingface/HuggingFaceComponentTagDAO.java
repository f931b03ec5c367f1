/*
 * Declares nothing of its own; every method comes from ComponentTagDAO.
 */
package com.telralix.nexus.tags.datastore.huggingface;

import com.telralix.nexus.tags.datastore.ComponentTagDAO;

public interface HuggingFaceComponentTagDAO
    extends ComponentTagDAO
{
}
