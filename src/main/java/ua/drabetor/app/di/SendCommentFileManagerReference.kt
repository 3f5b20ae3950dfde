/*
 * Type token that lets Kodein read FileManager as a runtime type.
 */
package ua.drabetor.app.di

import org.kodein.di.TypeReference
import ua.drabetor.app.v2.presentation.FileManager

class SendCommentFileManagerReference : TypeReference<FileManager>()
