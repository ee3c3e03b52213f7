/*
 * Expands an HLS playlist into the ordered list of downloads needed to store it offline.
 * getSegments first collects one request per media playlist: every variant URL of a multivariant
 * playlist, or else the playlist's own base URI. It then loads each one and appends the playlist
 * itself, each new initialization segment, each new key and each media segment. addSegment does
 * the per-segment work, sharing one set of key URIs across all playlists so that a key used by
 * several playlists is listed once.
 */
package segment.download;

import android.net.Uri;

import offline.LoadTask;
import offline.SegmentDownloader;

import player.ModProcessor;

import playlist.HlsPlaylist;
import playlist.MediaPlaylist;
import playlist.MultivariantPlaylist;
import playlist.PlaylistParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import upstream.DataSpec;

import cache.DataSource;

import util.UriUtil;

public final class HlsSegmentDownloader extends SegmentDownloader<HlsPlaylist> {
    public HlsSegmentDownloader() {
        super(null, null, null, null);
        throw null;
    }

    public static void addSegment(MediaPlaylist mediaPlaylist, MediaPlaylist.Segment segment, HashSet<Uri> hashSet, ArrayList<SegmentDownloader.Segment> arrayList) {
        // Segment times are relative to their playlist, so the playlist start is added: a start of
        // 10,000,000 us plus a relative 4,000,000 us gives 14,000,000 us.
        long startTimeUs = segment.relativeStartTimeUs + mediaPlaylist.startTimeUs;
        String baseUri = mediaPlaylist.baseUri;
        String keyUri = segment.keyUri;
        if (keyUri != null) {
            Uri resolvedKeyUri = UriUtil.resolve(baseUri, keyUri);
            // A new key entry is placed in the list before its segment.
            if (hashSet.add(resolvedKeyUri)) {
                arrayList.add(new SegmentDownloader.Segment(startTimeUs, SegmentDownloader.buildDataSpec(resolvedKeyUri)));
            }
        }
        Uri segmentUri = UriUtil.resolve(baseUri, segment.url);
        // Carries the segment's byte range offset and length in the request.
        DataSpec dataSpec = new DataSpec(segmentUri, segment.byteRangeOffset, segment.byteRangeLength);
        arrayList.add(new SegmentDownloader.Segment(startTimeUs, dataSpec));
    }

    @Override // offline.SegmentDownloader
    public final ArrayList getSegments(DataSource dataSource, LoadTask loadTask, boolean continueOnError) throws IOException, InterruptedException {
        HlsPlaylist hlsPlaylist = (HlsPlaylist) loadTask;
        ArrayList arrayList = new ArrayList();
        if (hlsPlaylist instanceof MultivariantPlaylist) {
            List<Uri> list = ((MultivariantPlaylist) hlsPlaylist).mediaPlaylistUrls;
            for (int i = 0; i < list.size(); i++) {
                arrayList.add(SegmentDownloader.buildDataSpec(list.get(i)));
            }
        } else {
            arrayList.add(SegmentDownloader.buildDataSpec(Uri.parse(hlsPlaylist.baseUri)));
        }
        ArrayList arrayList2 = new ArrayList();
        HashSet<Uri> hashSet = new HashSet<>();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            DataSpec dataSpec = (DataSpec) it.next();
            // The playlist file is added at time 0 before it is loaded, so it stays in the result
            // even if loading fails and the error is skipped.
            arrayList2.add(new SegmentDownloader.Segment(0L, dataSpec));
            try {
                MediaPlaylist mediaPlaylist = (MediaPlaylist) loadManifest(dataSource, dataSpec, continueOnError);
                MediaPlaylist.Segment segment = null;
                List list2 = mediaPlaylist.segments;
                for (int i = 0; i < list2.size(); i++) {
                    MediaPlaylist.Segment currentSegment = (MediaPlaylist.Segment) list2.get(i);
                    MediaPlaylist.Segment initializationSegment = currentSegment.initializationSegment;
                    // Compared by reference with the last initialization segment added, so
                    // consecutive segments that share one list it once. If it recurs after a
                    // different one, it is added again.
                    if (initializationSegment != null && initializationSegment != segment) {
                        addSegment(mediaPlaylist, initializationSegment, hashSet, arrayList2);
                        segment = initializationSegment;
                    }
                    addSegment(mediaPlaylist, currentSegment, hashSet, arrayList2);
                }
            } catch (IOException e) {
                // With continueOnError, a failed playlist contributes only its own entry and the
                // loop moves on; otherwise the first IOException ends the call.
                if (!continueOnError) {
                    throw e;
                }
            }
        }
        return arrayList2;
    }

    public HlsSegmentDownloader(ModProcessor modProcessor, DataSource.Factory factory, Executor executor) {
        super(modProcessor, new PlaylistParser(), factory, executor);
    }
}
