package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.payment.extras.data.PaymentExtrasRepository
import ru.rustore.sdk.pay.internal.di.AnalyticsFactory
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections

/**
 * Modes 0 and 1 need a PayComponent container. Other modes expect okio.internal.f and return class
 * path roots as pairs of a file system and a path.
 */
internal class ZipClasspathLoader(
	val mode: Int,
	val container: Any,
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> PaymentExtrasRepository(
                paymentExtrasStore = (container as PayComponent).paymentExtrasDataSource,
                paymentExtrasMapper = container.paymentExtrasMapper,
            )
            1 -> AnalyticsFactory(
                appVersionRepository = (container as PayComponent).appVersionRepository,
                sdkInfoRepository = container.sdkInfoData,
                metricsHolder = container.metricsClient,
                context = container.context,
            )
            else -> {
                val resourceFileSystem = container as okio.internal.f
                val classLoader = resourceFileSystem.b
                val fileSystem = resourceFileSystem.c

                // Class path directories
                val dirs = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                    if (url.protocol == "file") {
                        // Only file: URLs become directory roots. Jars and other protocols are
                        // dropped here and picked up through their manifests below.
                        Pair(fileSystem, okio.A.a.b(File(url.toURI())))
                    } else {
                        null
                    }
                }

                // Class path jars, found through their manifests
                val files = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                    val path = url.toString()
                    // Only manifests inside local jar files count, so any other URL form gives no
                    // entry.
                    if (!path.startsWith("jar:file:")) {
                        return@mapNotNull null
                    }
                    val cutEnd = kotlin.text.q.O(6, path, "!")
                    // Without a "!" separator there is no jar path to cut out, so the URL is
                    // skipped.
                    if (cutEnd == -1) {
                        return@mapNotNull null
                    }

                    // Strip the "jar:" prefix and the entry part after "!"
                    val zipPath = okio.A.a.b(File(URI.create(path.substring(4, cutEnd))))
                    val predicate = okio.internal.g.f
                    val zipFileSystem = fileSystem.j(zipPath).use { fileHandle ->
                        // Scan backwards for the end of central directory record
                        var scanOffset = fileHandle.h() - 22
                        // The end of central directory record is at least 22 bytes, so a file
                        // shorter than that cannot be a zip.
                        if (scanOffset < 0L) {
                            throw IOException("not a zip: size=" + fileHandle.h())
                        }
                        // The zip comment length is a 16-bit field, so the record starts at most
                        // 65535 bytes before the last possible position. For a 100-byte file the
                        // scan runs from 78 down to 0.
                        val stopOffset = maxOf(scanOffset - 65536L, 0L)
                        lateinit var eocdSource: okio.E
                        var diskNumber = 0
                        var diskWithCentralDir = 0
                        var entryCount = 0L
                        var totalEntryCount = 0L
                        // Each step opens a fresh source one byte earlier. A signature match ends
                        // the loop with four 16-bit fields read and masked to unsigned values.
                        while (true) {
                            eocdSource = okio.w.b(fileHandle.i(scanOffset))
                            try {
                                if (eocdSource.U() == 101010256) {
                                    diskNumber = eocdSource.h().toInt() and 0xffff
                                    diskWithCentralDir = eocdSource.h().toInt() and 0xffff
                                    entryCount = (eocdSource.h().toInt() and 0xffff).toLong()
                                    totalEntryCount = (eocdSource.h().toInt() and 0xffff).toLong()
                                    break
                                }
                            } catch (e: Throwable) {
                                // The source is closed on a read failure before rethrowing, and
                                // also on a miss before the scan moves back.
                                eocdSource.close()
                                throw e
                            }
                            eocdSource.close()
                            scanOffset--
                            if (scanOffset < stopOffset) {
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                        }

                        var commentByteCount = 0
                        lateinit var record: okio.internal.d
                        try {
                            // Multi-disk archives are rejected. The entry counts must match and
                            // both disk numbers must be 0.
                            if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                throw IOException("unsupported zip: spanned")
                            }
                            eocdSource.M(4L)
                            // The central directory offset is an unsigned 32-bit field, and the
                            // mask keeps offsets above 2 GiB from going negative.
                            val centralDirectoryOffset = eocdSource.U().toLong() and 0xffffffffL
                            commentByteCount = eocdSource.h().toInt() and 0xffff
                            record = okio.internal.d(commentByteCount, entryCount, centralDirectoryOffset)
                            eocdSource.i(commentByteCount)
                        } finally {
                            eocdSource.close()
                        }

                        // A zip64 locator may precede the end of central directory record
                        val zip64LocatorOffset = scanOffset - 20
                        // The zip64 locator is 20 bytes and sits directly before the end record.
                        // If present, its values replace the narrower ones read above.
                        if (zip64LocatorOffset > 0L) {
                            okio.w.b(fileHandle.i(zip64LocatorOffset)).use { locatorSource ->
                                if (locatorSource.U() == 117853008) {
                                    val zip64DiskNumber = locatorSource.U()
                                    val zip64EocdOffset = locatorSource.c0()
                                    // Zip64 archives that span several disks are rejected too.
                                    if (locatorSource.U() != 1 || zip64DiskNumber != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    okio.w.b(fileHandle.i(zip64EocdOffset)).use { zip64Source ->
                                        val signature = zip64Source.U()
                                        if (signature != 101075792) {
                                            throw IOException(
                                                "bad zip: expected " + okio.internal.l.b(101075792) +
                                                    " but was " + okio.internal.l.b(signature)
                                            )
                                        }
                                        zip64Source.M(12L)
                                        val zip64DiskNumberHere = zip64Source.U()
                                        val zip64DiskWithCentralDir = zip64Source.U()
                                        val zip64EntryCount = zip64Source.c0()
                                        if (zip64EntryCount != zip64Source.c0() || zip64DiskNumberHere != 0 || zip64DiskWithCentralDir != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        zip64Source.M(8L)
                                        val zip64CentralDirectoryOffset = zip64Source.c0()
                                        // The comment length from the end record is kept, while
                                        // the entry count and directory offset come from the zip64
                                        // record.
                                        record = okio.internal.d(commentByteCount, zip64EntryCount, zip64CentralDirectoryOffset)
                                    }
                                }
                            }
                        }

                        // Read the central directory entries
                        val centralDirectoryOffset = record.b
                        val entries = ArrayList<okio.internal.h>()
                        okio.w.b(fileHandle.i(centralDirectoryOffset)).use { directorySource ->
                            for (index in 0L until record.a) {
                                val entry = okio.internal.l.c(directorySource)
                                // A local header at or past the central directory means a corrupt
                                // archive, so the whole jar fails.
                                if (entry.g >= centralDirectoryOffset) {
                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                }
                                // Entries the predicate rejects are still read, which keeps the
                                // source positioned on the next entry.
                                if (predicate.invoke(entry) as Boolean) {
                                    entries.add(entry)
                                }
                            }
                        }
                        okio.M(zipPath, fileSystem, okio.internal.l.a(entries))
                    }
                    Pair(zipFileSystem, okio.internal.f.e)
                }

                // Directories come first, then jars, each list in the class loader's order.
                dirs + files
            }
        }
    }
}
