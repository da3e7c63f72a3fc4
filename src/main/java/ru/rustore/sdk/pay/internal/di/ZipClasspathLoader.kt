// The else case reads jars the way okio's ResourceFileSystem does, through okio's zip types that
// Kotlin marks internal (public in the bytecode): ZipEntry, readEntry and ZipFileSystem's constructor.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.payment.extras.data.PaymentExtrasRepository
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsSender
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.Path.Companion.toPath
import okio.ZipFileSystem
import okio.buffer
import okio.internal.ZipEntry
import okio.internal.readEntry
import ru.rustore.sdk.metrics.MetricsHolder
import ru.rustore.sdk.metrics.internal.MetricsContextHolder
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections

/**
 * Modes 0 and 1 need a PayComponent container. Other modes expect a ClassLoader and return its class
 * path roots as pairs of a file system and a path, as okio's ResourceFileSystem lists them.
 */
internal class ZipClasspathLoader(
	val mode: Int,
	val container: Any,
) : () -> Any {
    /**
     * Modes 0 and 1 unwrap the container's holders through value before passing them on. The else
     * branch returns a List of file system and path pairs, with directory roots first and then one
     * pair per jar.
     */
    override fun invoke(): Any {
        return when (mode) {
            0 -> PaymentExtrasRepository(
                paymentExtrasDataSource = (container as PayComponent).paymentExtrasDataSource.value,
                paymentExtrasMapper = container.paymentExtrasMapper.value,
            )
            1 -> AnalyticsSender(
                contextHolder = MetricsContextHolder((container as PayComponent).context),
                metricsClient = container.metricsClient.value as MetricsHolder,
                context = container.context,
            )
            else -> {
                // A container that is not a ClassLoader throws ClassCastException here.
                val classLoader = container as ClassLoader
                val fileSystem = FileSystem.SYSTEM

                // Class path directories
                val dirs = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                    if (url.protocol == "file") {
                        // Each directory root from getResources("") is served from disk as itself.
                        // Any URL whose protocol is not file is dropped.
                        Pair(fileSystem, File(url.toURI()).toOkioPath())
                    } else {
                        null
                    }
                }

                // Class path jars, found through their manifests
                val files = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                    val path = url.toString()
                    // Only URLs of the form jar:file:...!/entry are kept. Anything else, including
                    // a manifest in a plain directory, yields no pair.
                    if (!path.startsWith("jar:file:")) {
                        return@mapNotNull null
                    }
                    // The last '!' splits the jar URL from the entry. For
                    // jar:file:/libs/a.jar!/META-INF/MANIFEST.MF, substring(4, cutEnd) leaves
                    // file:/libs/a.jar, which becomes the path /libs/a.jar.
                    val cutEnd = path.lastIndexOf("!")
                    if (cutEnd == -1) {
                        return@mapNotNull null
                    }

                    // Strip the "jar:" prefix and the entry part after "!"
                    val zipPath = File(URI.create(path.substring(4, cutEnd))).toOkioPath()
                    // Entries whose file name ends in .class, in any letter case, are left out of
                    // the index. Everything else is kept, directory entries included.
                    val predicate = { entry: ZipEntry -> !entry.canonicalPath.name.endsWith(".class", ignoreCase = true) }
                    // The handle closes when the block ends, whether it returns or throws. Any
                    // IOException thrown inside aborts the whole invoke call, not just this jar.
                    val zipFileSystem = fileSystem.openReadOnly(zipPath).use { fileHandle ->
                        // Scan backwards for the end of central directory record
                        var scanOffset = fileHandle.size() - 22
                        // The fixed part read below is 22 bytes (signature 4, four shorts 8,
                        // skipped 4, offset 4, comment length 2), so a shorter file is rejected.
                        if (scanOffset < 0L) {
                            throw IOException("not a zip: size=" + fileHandle.size())
                        }
                        // The comment length is an unsigned short, at most 65535, so the scan
                        // window is 65536 bytes. For a 100000-byte file it runs from 99978 down to
                        // 34442, and for a small file down to 0.
                        val stopOffset = maxOf(scanOffset - 65536L, 0L)
                        // Kept outside the loop so the reads after it continue from where the
                        // match left the source.
                        lateinit var eocdSource: BufferedSource
                        var diskNumber = 0
                        var diskWithCentralDir = 0
                        var entryCount = 0L
                        var totalEntryCount = 0L
                        // Tries each offset from the end backwards, one byte at a time, with a
                        // fresh source each time. The first match is the record nearest the end.
                        while (true) {
                            eocdSource = fileHandle.source(scanOffset).buffer()
                            try {
                                // On a match the four counts are read and the loop exits with the
                                // source still open. On a mismatch the source is closed and the
                                // offset drops by one.
                                if (eocdSource.readIntLe() == 101010256) {
                                    // Masking with 0xffff gives the unsigned value. A stored
                                    // 0xFFFF reads as -1 and becomes 65535.
                                    diskNumber = eocdSource.readShortLe().toInt() and 0xffff
                                    diskWithCentralDir = eocdSource.readShortLe().toInt() and 0xffff
                                    entryCount = (eocdSource.readShortLe().toInt() and 0xffff).toLong()
                                    totalEntryCount = (eocdSource.readShortLe().toInt() and 0xffff).toLong()
                                    break
                                }
                            } catch (e: Throwable) {
                                eocdSource.close()
                                throw e
                            }
                            eocdSource.close()
                            // Passing stopOffset means no signature lay in the window, so the scan
                            // ends with an IOException.
                            scanOffset--
                            if (scanOffset < stopOffset) {
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                        }

                        var commentByteCount = 0
                        var comment: String? = null
                        // It is assigned inside the try or the try throws, so later reads never
                        // meet an uninitialised value.
                        lateinit var record: EocdRecord
                        try {
                            // Multi-disk archives are refused: the count on this disk must equal
                            // the total, and both disk numbers must be 0.
                            if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                throw IOException("unsupported zip: spanned")
                            }
                            eocdSource.skip(4L)
                            // The offset is unsigned 32-bit. Stored bits 0x80000000 give
                            // 2147483648 instead of a negative Long.
                            val centralDirectoryOffset = eocdSource.readIntLe().toLong() and 0xffffffffL
                            commentByteCount = eocdSource.readShortLe().toInt() and 0xffff
                            record = EocdRecord(commentByteCount, entryCount, centralDirectoryOffset)
                            // The comment follows the fixed fields. A length of 0 gives an empty
                            // string.
                            comment = eocdSource.readUtf8(commentByteCount.toLong())
                        } finally {
                            eocdSource.close()
                        }

                        // A zip64 locator may precede the end of central directory record
                        val zip64LocatorOffset = scanOffset - 20
                        // The locator is 20 bytes (signature 4, disk 4, offset 8, disk total 4)
                        // and ends where the end record starts. Only a positive start offset is
                        // checked.
                        if (zip64LocatorOffset > 0L) {
                            fileHandle.source(zip64LocatorOffset).buffer().use { locatorSource ->
                                if (locatorSource.readIntLe() == 117853008) {
                                    val zip64DiskNumber = locatorSource.readIntLe()
                                    val zip64EocdOffset = locatorSource.readLongLe()
                                    // A zip64 archive is accepted only when it has one disk in
                                    // total and the locator names disk 0.
                                    if (locatorSource.readIntLe() != 1 || zip64DiskNumber != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // The locator's offset is absolute, so the zip64 end record is
                                    // read from that position directly.
                                    fileHandle.source(zip64EocdOffset).buffer().use { zip64Source ->
                                        val signature = zip64Source.readIntLe()
                                        if (signature != 101075792) {
                                            throw IOException(
                                                "bad zip: expected " + "0x" + 101075792.toString(16) +
                                                    " but was " + "0x" + signature.toString(16)
                                            )
                                        }
                                        zip64Source.skip(12L)
                                        val zip64DiskNumberHere = zip64Source.readIntLe()
                                        val zip64DiskWithCentralDir = zip64Source.readIntLe()
                                        val zip64EntryCount = zip64Source.readLongLe()
                                        // The 64-bit counts face the same one-disk checks as the
                                        // 16-bit ones.
                                        if (zip64EntryCount != zip64Source.readLongLe() || zip64DiskNumberHere != 0 || zip64DiskWithCentralDir != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        zip64Source.skip(8L)
                                        val zip64CentralDirectoryOffset = zip64Source.readLongLe()
                                        // The zip64 values replace those of the classic record but
                                        // keep its comment length. Without a locator, the 16- and
                                        // 32-bit values stay.
                                        record = EocdRecord(commentByteCount, zip64EntryCount, zip64CentralDirectoryOffset)
                                    }
                                }
                            }
                        }

                        // Read the central directory entries
                        val centralDirectoryOffset = record.centralDirectoryOffset
                        val entries = ArrayList<ZipEntry>()
                        fileHandle.source(centralDirectoryOffset).buffer().use { directorySource ->
                            for (index in 0L until record.entryCount) {
                                // Each readEntry consumes one header from the shared source, so
                                // every entry is read in order, even the ones the predicate drops.
                                val entry = directorySource.readEntry()
                                // A local header at or past the central directory start rejects
                                // the jar.
                                if (entry.offset >= centralDirectoryOffset) {
                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                }
                                if (predicate.invoke(entry) as Boolean) {
                                    entries.add(entry)
                                }
                            }
                        }
                        // The index covers every path, implied parent directories included. The
                        // comment is passed through unchanged.
                        ZipFileSystem(zipPath, fileSystem, buildIndex(entries), comment)
                    }
                    // Each jar is mounted at its root, so META-INF/MANIFEST.MF is found at
                    // /META-INF/MANIFEST.MF.
                    Pair(zipFileSystem, "/".toPath())
                }

                // Directory roots come before jars, and each group keeps the class loader's order.
                dirs + files
            }
        }
    }
}

/** The end of central directory record's fields that the scan reads (okio keeps its own private). */
private class EocdRecord(val commentByteCount: Int, val entryCount: Long, val centralDirectoryOffset: Long)

/** Maps each entry's path to it, adding the parent directories that the zip lists no entry for. */
private fun buildIndex(entries: List<ZipEntry>): Map<Path, ZipEntry> {
    /**
     * Seeding the root as a directory gives every upward walk a place to stop.
     */
    val root = "/".toPath()
    val result = mutableMapOf(root to ZipEntry(canonicalPath = root, isDirectory = true))
    /**
     * Sorting puts a parent such as /a before /a/b.txt, so an explicit directory entry is usually
     * stored before its children look for it.
     */
    for (entry in entries.sortedBy { it.canonicalPath }) {
        // put stores the entry and returns any earlier one. For a path already present, the new
        // entry takes the slot and no parent link is added again.
        if (result.put(entry.canonicalPath, entry) != null) continue
        // Walks upward until it reaches a parent that is already indexed, linking each level as a
        // child of the next.
        var child = entry
        while (true) {
            val parentPath = child.canonicalPath.parent ?: break
            val parentEntry = result[parentPath]
            // An existing parent just gains this child, and the walk stops because its own
            // ancestors were linked when it was added.
            if (parentEntry != null) {
                parentEntry.children += child.canonicalPath
                break
            }
            // A missing parent is created as a directory. An entry /a/b/c.txt with no /a/b yields
            // /a/b, and then /a if that is missing too.
            val directory = ZipEntry(canonicalPath = parentPath, isDirectory = true)
            result[parentPath] = directory
            directory.children += child.canonicalPath
            // The new directory becomes the child for the next step, so it gets attached to its
            // own parent.
            child = directory
        }
    }
    /**
     * Each directory in the map lists its direct children, synthetic directories included.
     */
    return result
}
