package app.crashreport

import metadata.MetadataProvider
import userdata.UserMetadata

/**
 * Реализация [MetadataProvider], хранящая ссылку на [UserMetadata].
 */
class UserMetadataHolder (private val userMetadata: UserMetadata) : MetadataProvider
