// Stand-in cloud code for the local test server, written from the app's calls (getModel, getRecommendedModel, fullTextSearch, increment).
'use strict';

const PAGE_SIZE = 20; // the app pages by item offset (skipCount = items it already holds); 20 per page
const ALL_TABS = 'all types';
const DEFAULT_SORT = 'newest';
const ALL_VERSIONS = 'all versions';
const CONTENT_CLASSES = ['Maps', 'Mods', 'Addons', 'Server', 'Textures', 'Skin'];
const COUNTER_CLASSES = [...CONTENT_CLASSES, 'PostersModsInstaller', 'RecommendedApps'];
// sort name -> [field, descending]; ties fall back to newest, then objectId, so pages never overlap.
const SORTS = {
  newest: ['createdAt', true],
  popular: ['downloads', true],
  'most viewed': ['views', true],
  'a-z': ['name', false],
};

function contentClass(params) {
  const c = params.classType;
  if (!CONTENT_CLASSES.includes(c)) {
    throw new Parse.Error(Parse.Error.INVALID_QUERY, `classType must be one of ${CONTENT_CLASSES.join(', ')}`);
  }
  return c;
}

function skipOf(params) {
  const n = Number(params.skipCount || 0);
  return Number.isFinite(n) && n > 0 ? Math.floor(n) : 0;
}

function isSet(value, allValue) {
  return typeof value === 'string' && value !== '' && value.toLowerCase() !== allValue;
}

// Tab = a tag in the item's "tag" array; version = an entry in its "version" array (a string on Server).
function filteredQuery(className, params, { tabs = true, versions = true } = {}) {
  const q = new Parse.Query(className);
  // containsAll, not equalTo: on PostgreSQL equalTo compares the whole array.
  if (tabs && isSet(params.tabTag, ALL_TABS)) q.containsAll('tag', [params.tabTag]);
  if (versions && className === 'Server' && isSet(params.mcVersion, ALL_VERSIONS)) q.equalTo('version', params.mcVersion);
  else if (versions && className !== 'Skin' && isSet(params.mcVersion, ALL_VERSIONS)) q.containsAll('version', [params.mcVersion]);
  return q;
}

function applySort(q, sortTag) {
  const key = typeof sortTag === 'string' ? sortTag.toLowerCase() : DEFAULT_SORT;
  const [field, desc] = SORTS[key] || SORTS[DEFAULT_SORT];
  if (desc) q.descending(field); else q.ascending(field);
  if (field !== 'createdAt') q.addDescending('createdAt');
  q.addAscending('objectId');
  return q;
}

async function page(q, skip, limit) {
  const count = await q.count();
  q.skip(skip);
  q.limit(limit);
  const resultList = limit > 0 ? await q.find() : [];
  return { count, resultList };
}

Parse.Cloud.define('getModel', async (req) => {
  const className = contentClass(req.params);
  const q = applySort(filteredQuery(className, req.params), req.params.sortTag);
  const { count, resultList } = await page(q, skipOf(req.params), PAGE_SIZE);
  return { totalPages: Math.ceil(count / PAGE_SIZE), resultList };
});

Parse.Cloud.define('fullTextSearch', async (req) => {
  const className = contentClass(req.params);
  const text = String(req.params.queryString || '').trim();
  const q = new Parse.Query(className);
  if (text) {
    const escaped = text.replace(/[.*+?^${}()|[\]\\]/g, '\\$&');
    q.matches(className === 'Skin' ? 'title' : 'name', escaped, 'i');
  }
  applySort(q, DEFAULT_SORT);
  const { count, resultList } = await page(q, skipOf(req.params), PAGE_SIZE);
  return { totalPages: Math.ceil(count / PAGE_SIZE), resultList };
});

// Under a detail: page one opens with a "Recommended apps" header, a row (nested list) of
// RecommendedApps, one RecommendedApps card and a header; then the most downloaded items of the
// same class (same version filter). Those leading entries count in the app's offset, so they are
// taken off skipCount for later pages.
Parse.Cloud.define('getRecommendedModel', async (req) => {
  const className = contentClass(req.params);
  const apps = await new Parse.Query('RecommendedApps').ascending('createdAt').limit(50).find();
  const lead = apps.length ? ['Recommended apps', apps.slice(1), apps[0], 'You may also like'] : [];
  const q = applySort(filteredQuery(className, req.params, { tabs: false }), 'popular');
  const skip = skipOf(req.params);
  const first = skip < lead.length;
  const itemSkip = Math.max(0, skip - lead.length);
  const { count, resultList } = await page(q, itemSkip, first ? PAGE_SIZE - lead.length : PAGE_SIZE);
  return {
    totalPages: Math.ceil((count + lead.length) / PAGE_SIZE),
    resultList: first ? [...lead, ...resultList] : resultList,
  };
});

Parse.Cloud.define('increment', async (req) => {
  const { classType, incrementKey, objId } = req.params;
  if (!COUNTER_CLASSES.includes(classType)) {
    throw new Parse.Error(Parse.Error.INVALID_CLASS_NAME, `classType must be one of ${COUNTER_CLASSES.join(', ')}`);
  }
  if (typeof incrementKey !== 'string' || !/^[a-zA-Z][a-zA-Z0-9_]*$/.test(incrementKey)
      || ['objectId', 'createdAt', 'updatedAt', 'ACL'].includes(incrementKey)) {
    throw new Parse.Error(Parse.Error.INVALID_KEY_NAME, 'incrementKey must be a plain field name');
  }
  if (typeof objId !== 'string' || !objId) {
    throw new Parse.Error(Parse.Error.MISSING_OBJECT_ID, 'objId is required');
  }
  const obj = new Parse.Object(classType);
  obj.id = objId;
  obj.increment(incrementKey);
  await obj.save(null, { useMasterKey: true });
  return { objectId: objId, [incrementKey]: obj.get(incrementKey) };
});
